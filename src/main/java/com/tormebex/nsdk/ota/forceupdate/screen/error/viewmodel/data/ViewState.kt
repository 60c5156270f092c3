/*
 * Immutable error screen state: four texts, empty until an error arrives, plus retry-visibility
 * and pending-transition flags.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.data

internal data class ViewState(
        val header: String = "",
        val title: String = "",
        val description: String = "",
        val retryButtonText: String = "",

        val isRetryButtonVisible: Boolean = true,
        val isReadyToTransition: Boolean = false
)
