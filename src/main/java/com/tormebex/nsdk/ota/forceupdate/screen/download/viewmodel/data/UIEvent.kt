/*
 * Lists the user actions that the download screen reports to its view model.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel.data

internal enum class UIEvent {

    DOWNLOAD_CLICK,
    POSTPONE_DOWNLOAD_CLICK,
    TRANSITION_FINISHED
}
