/*
 * Drives the install screen from the shared force-update state bus, which it starts observing on
 * construction. A download-complete state fills the screen's texts from the translation holder. An
 * install click then hands that state's uri and mime type to the injected installer. Other states
 * are only logged.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel

import com.tormebex.nsdk.ota.logging.LoggerHolder
import com.tormebex.nsdk.ota.translations.state.StateHolder
import com.tormebex.nsdk.ota.forceupdate.mvvm.viewmodel.StateViewModel
import com.tormebex.nsdk.ota.forceupdate.screen.install.installer.Installer
import com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel.data.InstallViewState
import com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel.data.UIEvent
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateStateObservable

internal class InstallViewModel(
    stateBus: ForceUpdateStateObservable,
    private val installer: Installer
) : StateViewModel<InstallViewState>(stateBus, InstallViewState()) {

    init {
        observeState()
    }

    override fun onStateChanged(state: ForceUpdateState) {

        LoggerHolder.logger.d("VIEW_MODEL", "New install state: ${state::class.java.simpleName}")

        // Only the download-complete state changes the view, and the texts are copied onto the
        // current view state.
        if (state is ForceUpdateState.DownloadCompleteState) {

            updateViewState(currentState.copy(
                header = StateHolder.EMPTY.header,
                title = StateHolder.EMPTY.titleInstall,
                description = StateHolder.EMPTY.descriptionInstall,
                installButtonText = StateHolder.EMPTY.buttonInstallNow,
            ))
        }
    }

    fun onUIEvent(uiEvent: UIEvent) {
        LoggerHolder.logger.d("VIEW_MODEL", "New install UIEvent: ${uiEvent.name}")

        when(uiEvent) {
            UIEvent.INSTALL_CLICKED -> {
                // The bus's current state is read at click time. If it is anything but
                // download-complete, the click throws IllegalStateException instead of installing.
                val state = (stateBus.currentState as? ForceUpdateState.DownloadCompleteState)
                    ?: throw IllegalStateException("Invalid navigation state: ${stateBus.currentState}")

                installer.install(state.uri, state.mimeType)
            }
        }
    }
}
