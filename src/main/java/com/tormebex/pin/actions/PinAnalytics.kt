/*
 * Contract for reporting PIN setup and PIN login events: screen opening, user interactions tagged
 * with a PinAction and a string, error messages, and failed or exhausted verification attempts.
 */
package com.tormebex.pin.actions

interface PinAnalytics {

    fun trackPinSetupOpened()

    fun trackPinSetupInteraction(
            interaction: String,
            pinAction: PinAction
    )

    fun trackPinSetupError(errorMessage: String)

    fun trackPinInteraction(
            interaction: String,
            action: PinAction
    )

    fun trackPinEnteredOnSetup()

    fun trackPinConfirmedOnSetup()

    fun trackPinVerificationAttemptFailure(message: String)

    fun trackPinAttemptsExceeded()

}
