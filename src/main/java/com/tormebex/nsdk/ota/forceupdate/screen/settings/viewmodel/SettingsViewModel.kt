/*
 * Drives the settings screen. It follows the shared force-update state, and when a download
 * completes it fills its ViewState with header, title, description and button texts. A settings
 * click is passed on to the SettingsLauncher. Any other state leaves the view state as it was.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel

import com.tormebex.nsdk.ota.forceupdate.mvvm.viewmodel.StateViewModel
import com.tormebex.nsdk.ota.forceupdate.screen.settings.launcher.SettingsLauncher
import com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel.data.UIEvent
import com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel.data.ViewState
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateStateObservable
import com.tormebex.nsdk.ota.logging.LoggerHolder
import com.tormebex.nsdk.ota.translations.state.StateHolder

internal class SettingsViewModel(
    stateObservable: ForceUpdateStateObservable,
    private val navigator: SettingsLauncher,
) : StateViewModel<ViewState>(stateObservable, ViewState()) {

    init {
        // Called from init, so observation begins as soon as the view model is built.
        observeState()
    }

    /**
     * Every state is logged by class name, but only DownloadCompleteState leads to a new view
     * state.
     */
    override fun onStateChanged(state: ForceUpdateState) {
        LoggerHolder.logger.d("VIEW_MODEL", "New settings state: ${state::class.java.simpleName}")
        if (state is ForceUpdateState.DownloadCompleteState) {
            // The texts are read from StateHolder.EMPTY, and the completed state's uri and
            // mimeType are not used here.
            val stateValues = StateHolder.EMPTY
            val newViewState = currentState.copy(
                header = stateValues.header,
                title = stateValues.titleSettings,
                description = stateValues.descriptionSettings,
                settingsButtonText = stateValues.buttonSettings,
            )

            updateViewState(newViewState)
        }
    }

    /**
     * Logs the event by its enum name, then handles it. SETTINGS_CLICKED opens settings through
     * the navigator given at construction.
     */
    fun onUIEvent(uiEvent: UIEvent) {
        LoggerHolder.logger.d("VIEW_MODEL", "New settings UIEvent: ${uiEvent.name}")
        when (uiEvent) {
            UIEvent.SETTINGS_CLICKED -> {
                navigator.showSettings()
            }
        }
    }
}
