/*
 * Builds a ProgressViewModel from the shared state observable and size formatter held by
 * ForceUpdateServiceLocator, whatever modelClass is asked for.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.progress.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tormebex.nsdk.ota.forceupdate.locator.ForceUpdateServiceLocator
import com.tormebex.nsdk.ota.forceupdate.screen.progress.viewmodel.ProgressViewModel

/**
 * A factory for [ProgressViewModel].
 */
class ProgressViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T cannot be checked at run time because of erasure, which is why the warning
        // is suppressed.
        return ProgressViewModel(
            ForceUpdateServiceLocator.stateObservable,
            ForceUpdateServiceLocator.sizeFormatter
        ) as T
    }
}
