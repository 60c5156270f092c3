/*
 * Builds InstallViewModel for Android's ViewModelProvider, taking the state observable and
 * installer from the service locator.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tormebex.nsdk.ota.forceupdate.locator.ForceUpdateServiceLocator
import com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel.InstallViewModel

internal class InstallViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Whatever modelClass is asked for, an InstallViewModel is returned, cast to T.
        return InstallViewModel(
            stateBus = ForceUpdateServiceLocator.stateObservable,
            installer = ForceUpdateServiceLocator.installer
        ) as T
    }
}
