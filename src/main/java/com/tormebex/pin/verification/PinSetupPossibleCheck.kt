package com.tormebex.pin.verification

import com.tormebex.crypto.CryptographerAvailability
import com.tormebex.pin.configuration.PinConfiguration
import com.tormebex.pin.storage.repositories.PinSetupRequestRepository
import com.tormebex.util.service.Validatable

/**
 * Checks if there is a request to setup the PIN and if the configuration is such that it should be possible.
 */
class PinSetupPossibleCheck(private val pinConfiguration: PinConfiguration,
                            private val cryptographer: CryptographerAvailability,
                            private val setupRequestRepository: PinSetupRequestRepository) : Validatable {

    override fun isValid(): Boolean {
        // Short-circuits left to right, so the cryptographer and the setup request repository are
        // only queried when PIN login is enabled.
        return pinConfiguration.pinLoginEnabled && cryptographer.isAvailable && setupRequestRepository.shouldRequestPinSetup()
    }
}
