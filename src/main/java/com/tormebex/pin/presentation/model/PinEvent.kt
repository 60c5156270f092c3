/*
 * A sealed set of three PIN events, each a singleton with no data.
 */
package com.tormebex.pin.presentation.model

sealed class PinEvent {
    object Locked : PinEvent()
    object Retry : PinEvent()
    object Dismissed : PinEvent()
}
