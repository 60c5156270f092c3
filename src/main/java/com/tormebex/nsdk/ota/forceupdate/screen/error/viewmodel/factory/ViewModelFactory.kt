/*
 * Creates the error screen's view model for ViewModelProvider, taking the state observable and
 * downloader from ForceUpdateServiceLocator and using the DefaultErrorMapper object to word the
 * errors.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tormebex.nsdk.ota.forceupdate.locator.ForceUpdateServiceLocator
import com.tormebex.nsdk.ota.forceupdate.screen.error.mapper.DefaultErrorMapper
import com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.ErrorViewModel

internal class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // The requested class is not checked: whatever is asked for, an ErrorViewModel is returned
        // through an unchecked cast to T.
        return ErrorViewModel(
                ForceUpdateServiceLocator.stateObservable,
                ForceUpdateServiceLocator.downloader,
                DefaultErrorMapper
        ) as T
    }
}
