/*
 * Internal PIN screen states; PinStatePresenter holds one and sends its name with analytics
 * events.
 */
package com.tormebex.pin.presentation.model

internal enum class PinState {
    PIN_ENTER,
    PIN_RETRY,
    PIN_INCORRECT,
    IN_PROGRESS,
    FAILED,
    SUCCESS
}
