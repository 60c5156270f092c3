package com.tormebex.pin.verification

import com.tormebex.pin.verification.result.PinVerificationResult

/**
 * Component responsible for verifying that a pin is correct, triggering
 * a pin attempt, and then persisting the result into storage.
 */
interface PinVerifier {

    /**
     * Runs the actual verification for this pin.
     *
     * @param pin the entered pin the user wishes to verify.
     * @return the result of the verification
     */
    fun attemptPinVerification(pin: String): PinVerificationResult
}
