/*
 * Drives the download progress screen from the shared force-update state bus, which it starts
 * observing on construction. A downloading state sets the translated texts and resets the progress
 * to zero. Each progress state then updates the bar and its two labels, with byte counts rendered
 * by the injected SizeFormatter. Any other state is logged and ignored.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.progress.viewmodel

import com.tormebex.nsdk.ota.logging.LoggerHolder
import com.tormebex.nsdk.ota.translations.state.StateHolder
import com.tormebex.nsdk.ota.forceupdate.mvvm.viewmodel.StateViewModel
import com.tormebex.nsdk.ota.forceupdate.screen.progress.format.SizeFormatter
import com.tormebex.nsdk.ota.forceupdate.screen.progress.viewmodel.state.ProgressViewState
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateStateObservable

internal class ProgressViewModel(
    stateBus: ForceUpdateStateObservable,
    private val formatter: SizeFormatter
) : StateViewModel<ProgressViewState>(stateBus, ProgressViewState()) {

    init {
        observeState()
    }

    override fun onStateChanged(state: ForceUpdateState) {

        LoggerHolder.logger.d("VIEW_MODEL", "New progress state: ${state::class.java.simpleName}")

        when(state) {
            is ForceUpdateState.DownloadingState -> {

                // The progress fields are reset here, so each downloading state starts the bar and
                // labels over from zero.
                updateViewState(currentState.copy(
                    title = StateHolder.EMPTY.titleProgress,
                    header = StateHolder.EMPTY.header,
                    description = StateHolder.EMPTY.descriptionProgress,
                    progress = 0f,
                    progressPrimary = "0%",
                    progressSecondary = "",
                ))
            }
            is ForceUpdateState.DownloadProgressState -> {

                // progress is taken as a 0..1 fraction: 0.425 shows "42%" because toInt truncates.
                // The secondary label joins the formatted downloaded and total sizes.
                val progress = state.progress
                val totalBytes = formatter.format(state.totalBytes)
                val downloaded = formatter.format(state.downloadedBytes)

                updateViewState(currentState.copy(
                   progress = progress,
                   progressPrimary = "${(progress * 100).toInt()}%",
                   progressSecondary = "$downloaded / $totalBytes"
                ))
            }
            else -> Unit
        }
    }
}
