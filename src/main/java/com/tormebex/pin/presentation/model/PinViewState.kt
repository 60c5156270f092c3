/*
 * Sealed view states, each a singleton tied to one PinState; PIN_RETRY and PIN_INCORRECT have no
 * view state here.
 */
package com.tormebex.pin.presentation.model

sealed class PinViewState(internal val pinState: PinState) {
    object EnterState : PinViewState(PinState.PIN_ENTER)
    object InProgressState : PinViewState(PinState.IN_PROGRESS)
    object FailedState : PinViewState(PinState.FAILED)
    object SuccessState : PinViewState(PinState.SUCCESS)
}
