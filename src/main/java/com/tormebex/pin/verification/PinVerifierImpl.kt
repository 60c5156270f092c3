/*
 * Checks a PIN against the stored one, but returns SetupRequired at once if the attempts counter
 * has already reached the maximum. A match resets the counter and yields Verified. A mismatch
 * increments the counter, then yields SetupRequired if that reached the limit, or Incorrect
 * otherwise. With a limit of 3 and two earlier misses, a third wrong PIN returns SetupRequired. A
 * failed read of the stored PIN returns Failed without touching the counter.
 */
package com.tormebex.pin.verification

import arrow.core.Try
import com.tormebex.pin.storage.repositories.PinAttemptsCounter
import com.tormebex.pin.storage.repositories.PinRepository
import com.tormebex.pin.verification.result.PinVerificationResult
import com.tormebex.util.service.Validatable

class PinVerifierImpl(private val pinRepository: PinRepository,
                      private val pinAttemptsCounter: PinAttemptsCounter,
                      private val maxAttemptsCheck: Validatable) : PinVerifier {

    override fun attemptPinVerification(pin: String): PinVerificationResult {
        if (maxAttemptsCheck.isValid()) {
            return PinVerificationResult.SetupRequired
        }
        val result = when (val loggedPin = pinRepository.getPin()) {
            is Try.Success<String> -> {
                if (loggedPin.value == pin) {
                    doVerifiedHandling()
                } else {
                    doIncorrectHandling()
                }
            }
            is Try.Failure -> PinVerificationResult.Failed
        }
        return result
    }

    private fun doVerifiedHandling(): PinVerificationResult {
        pinAttemptsCounter.resetPinLoginAttemptsCounter()
        return PinVerificationResult.Verified
    }

    private fun doIncorrectHandling(): PinVerificationResult {
        pinAttemptsCounter.increasePinLoginAttemptsCounter()
        return if (maxAttemptsCheck.isValid()) {
            PinVerificationResult.SetupRequired
        } else {
            PinVerificationResult.Incorrect
        }
    }
}
