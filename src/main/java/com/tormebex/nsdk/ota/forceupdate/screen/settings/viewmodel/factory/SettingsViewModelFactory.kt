/*
 * Builds a SettingsViewModel for ViewModelProvider, taking its state observable and settings
 * navigator from ForceUpdateServiceLocator.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tormebex.nsdk.ota.forceupdate.locator.ForceUpdateServiceLocator
import com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel.SettingsViewModel

internal class SettingsViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and a SettingsViewModel comes back for any request, so the unchecked
     * cast only holds when SettingsViewModel is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingsViewModel(
        stateObservable = ForceUpdateServiceLocator.stateObservable,
        navigator = ForceUpdateServiceLocator.settingsNavigator,
    ) as T

}
