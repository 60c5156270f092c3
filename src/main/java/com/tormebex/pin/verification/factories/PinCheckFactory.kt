/*
 * Builds the two Validatable checks on each call from the current configuration and repository
 * providers. The setup-possible check needs PIN login enabled, an available cryptographer and a
 * pending setup request. The max-attempts check is valid once the stored attempt count reaches
 * maxPinLoginAttempts, so "valid" there means the limit has been hit.
 */
package com.tormebex.pin.verification.factories

import com.tormebex.crypto.injectors.CryptographerCheckerInjector
import com.tormebex.pin.configuration.PinConfigurationHolder
import com.tormebex.pin.storage.providers.PinAttemptsCounterRepositoryProvider
import com.tormebex.pin.storage.providers.PinSetupRequestRepositoryProvider
import com.tormebex.pin.verification.MaxPinLoginAttemptsCheck
import com.tormebex.pin.verification.PinSetupPossibleCheck
import com.tormebex.util.service.Validatable

object PinCheckFactory {

    /**
     * @return a pin setup possible validatable
     */
    @JvmStatic
    fun isPinSetupRequestPossibleCheck(): Validatable {
        return PinSetupPossibleCheck(
            PinConfigurationHolder.pinConfiguration,
            CryptographerCheckerInjector.cryptographerChecker(),
            PinSetupRequestRepositoryProvider.pinSetupRequestRepository()
        )
    }

    /**
     * @return a validatable allowing to verify whether enough login attempts have happened
     */
    internal fun maxPinLoginAttemptsCheck(): Validatable {
        return MaxPinLoginAttemptsCheck(
            PinAttemptsCounterRepositoryProvider.pinAttemptsCounterRepository(),
            PinConfigurationHolder.pinConfiguration.maxPinLoginAttempts
        )
    }


}
