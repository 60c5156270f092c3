/*
 * Drives the error screen of the forced update by listening to the shared force-update state and
 * turning an ErrorState into texts: fixed header, title and retry label from StateHolder.EMPTY,
 * plus a description mapped from the error id. A retry tap does not download right away. It first
 * hides the retry button and sets isReadyToTransition. Only when the view reports
 * TRANSITION_FINISHED does it start the download, so the screen transition always runs before the
 * retry.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel

import com.tormebex.nsdk.ota.forceupdate.mvvm.viewmodel.StateViewModel
import com.tormebex.nsdk.ota.forceupdate.screen.download.model.Downloader
import com.tormebex.nsdk.ota.forceupdate.screen.error.mapper.ErrorMapper
import com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.data.UIEvent
import com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.data.ViewState
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateStateObservable
import com.tormebex.nsdk.ota.logging.LoggerHolder
import com.tormebex.nsdk.ota.translations.state.StateHolder

internal class ErrorViewModel(
        stateObservable: ForceUpdateStateObservable,
        private val downloader: Downloader,
        private val errorMapper: ErrorMapper
) : StateViewModel<ViewState>(stateObservable, ViewState()) {

    init {
        observeState()
    }

    override fun onStateChanged(state: ForceUpdateState) {
        LoggerHolder.logger.d("VIEW_MODEL", "New error state: ${state::class.java.simpleName}")

        // Any state other than ErrorState is ignored and leaves the current view state as it was.
        when (state) {
            is ForceUpdateState.ErrorState -> {
                val errorId = state.errorId

                // The current state is copied, so the retry flags set by onUIEvent survive a new
                // error; only the four texts are replaced.
                updateViewState(
                        currentState.copy(
                                header = StateHolder.EMPTY.header,
                                title = StateHolder.EMPTY.titleError,
                                description = errorMapper.map(errorId),
                                retryButtonText = StateHolder.EMPTY.buttonRetry
                        )
                )
            }
            else -> Unit
        }
    }

    fun onUIEvent(uiEvent: UIEvent) {
        LoggerHolder.logger.d("VIEW_MODEL", "New error UIEvent: ${uiEvent.name}")

        when (uiEvent) {
            UIEvent.RETRY_CLICKED -> {
                updateViewState(currentState.copy(isRetryButtonVisible = false, isReadyToTransition = true))
            }
            // The download is started here and not on the click, so it begins only after the view
            // has finished its transition.
            UIEvent.TRANSITION_FINISHED -> downloader.download()
        }
    }
}
