/*
 * Screen states: Visible holds flags for a repeated error, the retry button and progress, and
 * defaults to a first error with retry shown; Cleared follows view-model clearing.
 */
package com.tormebex.networkerror.screen.viewmodel.model

sealed class NetworkErrorState {
    data class Visible(
            val isErrorAgain: Boolean = false,
            val isRetryButtonVisible: Boolean = true,
            val isProgressVisible: Boolean = false) : NetworkErrorState() {
        override fun toString(): String {
            return "VisibleState(isErrorAgain=$isErrorAgain, isRetryButtonVisible=$isRetryButtonVisible, isProgressVisible=$isProgressVisible)"
        }
    }

    object Cleared : NetworkErrorState()
}
