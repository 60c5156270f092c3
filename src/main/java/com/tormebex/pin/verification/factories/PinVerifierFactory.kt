/*
 * Assembles a PinVerifierImpl from the login PIN repository, the attempts counter and the
 * max-attempts check. The verifier and that check both take their counter from
 * PinAttemptsCounterRepositoryProvider.
 */
package com.tormebex.pin.verification.factories

import com.tormebex.pin.storage.providers.PinAttemptsCounterRepositoryProvider
import com.tormebex.pin.storage.providers.PinLoginRepositoryProvider
import com.tormebex.pin.verification.PinVerifier
import com.tormebex.pin.verification.PinVerifierImpl

object PinVerifierFactory {

    /**
     * @return a pin verifier impl
     */
    fun pinVerifier(): PinVerifier {
        return PinVerifierImpl(
            PinLoginRepositoryProvider.pinLoginRepository(),
            PinAttemptsCounterRepositoryProvider.pinAttemptsCounterRepository(),
            PinCheckFactory.maxPinLoginAttemptsCheck()
        )
    }
}
