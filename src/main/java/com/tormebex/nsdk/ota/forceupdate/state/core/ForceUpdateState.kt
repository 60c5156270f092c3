/*
 * Models the forced-update flow as a closed set of states: idle, download required or available,
 * downloading, progress, error and complete.
 */
package com.tormebex.nsdk.ota.forceupdate.state.core

import android.net.Uri

sealed class ForceUpdateState {
    /**
     * Idle ends the flow: the activity finishes with RESULT_OK when it observes this state.
     */
    object IdleState : ForceUpdateState()
    object DownloadRequiredState : ForceUpdateState()
    object DownloadAvailableState : ForceUpdateState()
    data class DownloadingState(val downloadId: Long) : ForceUpdateState()
    data class DownloadProgressState(
        val progress: Float,
        val downloadedBytes: Long,
        val totalBytes: Long
    ) : ForceUpdateState()

    data class ErrorState(val errorId: Int) : ForceUpdateState()
    data class DownloadCompleteState(val uri: Uri, val mimeType: String) : ForceUpdateState()
}
