/*
 * Closed set of outcomes returned by PinVerifierImpl, so a when over them needs no else branch.
 */
package com.tormebex.pin.verification.result

sealed class PinVerificationResult {

    object Verified : PinVerificationResult()

    object SetupRequired : PinVerificationResult()

    object Incorrect : PinVerificationResult()

    object Failed : PinVerificationResult()
}
