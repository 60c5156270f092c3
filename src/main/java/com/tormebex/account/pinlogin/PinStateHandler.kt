/*
 * Implemented by PinLoginActivity, which posts each state to PinViewModel.
 */
package com.tormebex.account.pinlogin

import com.tormebex.pin.presentation.model.PinViewState

interface PinStateHandler {
    fun triggerPinStateAction(pinViewState: PinViewState)
}
