/*
 * Builds NavigationViewModel from ForceUpdateServiceLocator's observable, permission checker and
 * finisher for any requested class.
 */
package com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tormebex.nsdk.ota.forceupdate.locator.ForceUpdateServiceLocator
import com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel.NavigationViewModel

internal class NavigationViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast is unchecked, so this factory is only for
     * NavigationViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NavigationViewModel(
            ForceUpdateServiceLocator.stateObservable,
            ForceUpdateServiceLocator.permissionChecker,
            ForceUpdateServiceLocator.finisher
        ) as T
}
