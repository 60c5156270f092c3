/*
 * Holds the download screen's texts and button visibility. By default the texts are empty, only
 * the download button is shown and no transition is pending.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel.data

internal data class ViewState(
    // Content
    val header: String = "",
    val title: String = "",
    val description: String = "",
    val downloadButtonText: String = "",
    val postponeButtonText: String = "",

    // Visibility
    val isDownloadButtonVisible: Boolean = true,
    val isPostponeButtonVisible: Boolean = false,
    val isReadyToTransition: Boolean = false
)
