/*
 * Events the error screen's view sends to ErrorViewModel.onUIEvent, click first, then transition.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.data

internal enum class UIEvent {
    RETRY_CLICKED,
    TRANSITION_FINISHED
}
