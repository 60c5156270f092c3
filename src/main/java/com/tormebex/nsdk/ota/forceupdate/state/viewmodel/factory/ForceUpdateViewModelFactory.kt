/*
 * Lets ViewModelProvider build ForceUpdateViewModel, taking its state observable and initial-state
 * publisher from ForceUpdateServiceLocator.
 */
package com.tormebex.nsdk.ota.forceupdate.state.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tormebex.nsdk.ota.forceupdate.locator.ForceUpdateServiceLocator
import com.tormebex.nsdk.ota.forceupdate.state.viewmodel.ForceUpdateViewModel

class ForceUpdateViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so a ForceUpdateViewModel is returned and cast unchecked to T
        // for any requested class.
        @Suppress("UNCHECKED_CAST")
        return ForceUpdateViewModel(
            ForceUpdateServiceLocator.stateObservable,
            ForceUpdateServiceLocator.initialStatePublisher
        ) as T
    }
}
