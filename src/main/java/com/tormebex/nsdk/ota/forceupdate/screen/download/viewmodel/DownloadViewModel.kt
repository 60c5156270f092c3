/*
 * Maps force-update states onto the download screen's ViewState and maps that screen's UI events
 * onto actions. The base StateViewModel starts from a default ViewState(); onStateChanged and
 * onUIEvent publish copies of currentState through updateViewState. A download click only hides
 * the buttons and flags the transition. The download itself starts when the fragment reports
 * TRANSITION_FINISHED after its animation. A postpone click calls the postponer without changing
 * the view state.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel

import com.tormebex.nsdk.ota.translations.state.StateHolder
import com.tormebex.nsdk.ota.forceupdate.mvvm.viewmodel.StateViewModel
import com.tormebex.nsdk.ota.forceupdate.screen.download.model.Downloader
import com.tormebex.nsdk.ota.forceupdate.screen.download.model.Postponer
import com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel.data.UIEvent
import com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel.data.ViewState
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateStateObservable
import com.tormebex.nsdk.ota.logging.LoggerHolder

internal class DownloadViewModel constructor(
    state: ForceUpdateStateObservable,
    private val downloader: Downloader,
    private val postponer: Postponer
) :
    StateViewModel<ViewState>(state, ViewState()) {

    init {
        observeState()
    }

    override fun onStateChanged(state: ForceUpdateState) {
        LoggerHolder.logger.d("VIEW_MODEL", "New download State: ${state.javaClass.simpleName}")
        // States other than the two download states leave the view state unchanged.
        when (state) {
            is ForceUpdateState.DownloadRequiredState -> state.let {
                // The required case sets no postpone text and hides the postpone button, so no
                // later button is offered.
                updateViewState(currentState.copy(
                    header = StateHolder.EMPTY.header,
                    title = StateHolder.EMPTY.titleDownload,
                    description = StateHolder.EMPTY.descriptionDownloadRequired,
                    downloadButtonText = StateHolder.EMPTY.buttonDownloadNow,
                    isPostponeButtonVisible = false
                ))
            }
            is ForceUpdateState.DownloadAvailableState -> state.let {
                // Both branches copy currentState, so download-button visibility and
                // isReadyToTransition keep their earlier values.
                updateViewState(currentState.copy(
                    header = StateHolder.EMPTY.header,
                    title = StateHolder.EMPTY.titleDownload,
                    description = StateHolder.EMPTY.descriptionDownloadAvailable,
                    downloadButtonText = StateHolder.EMPTY.buttonDownloadNow,
                    postponeButtonText = StateHolder.EMPTY.buttonLater,
                    isPostponeButtonVisible = true
                ))
            }
            else -> Unit
        }
    }

    fun onUIEvent(uiEvent: UIEvent) {
        LoggerHolder.logger.d("VIEW_MODEL", "New download UIEvent: ${uiEvent.name}")
        when (uiEvent) {
            // Hiding both buttons stops a second click, and isReadyToTransition makes the fragment
            // run its closing animation before sending TRANSITION_FINISHED.
            UIEvent.DOWNLOAD_CLICK -> updateViewState(currentState.copy(
                isDownloadButtonVisible = false,
                isPostponeButtonVisible = false,
                isReadyToTransition = true
            ))
            UIEvent.POSTPONE_DOWNLOAD_CLICK -> postponer.postpone()
            // This call to the downloader is reached only after the fragment's transition has
            // ended and the composition has been cached.
            UIEvent.TRANSITION_FINISHED -> downloader.download()
        }
    }
}
