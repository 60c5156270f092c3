package com.tormebex.pin.verification

import com.tormebex.pin.storage.repositories.PinAttemptsCounter
import com.tormebex.util.service.Validatable

/**
 * Checks whether maximum number of login attempts has been reached.
 */
class MaxPinLoginAttemptsCheck(private val pinAttemptsCounterRepository: PinAttemptsCounter,
                               private val maxPinLoginAttempts: Int) : Validatable {

    override fun isValid(): Boolean {
        // True means the limit is reached: with a max of 3, a counter of 3 or more makes this
        // check "valid" and blocks further attempts.
        return pinAttemptsCounterRepository.pinLoginAttemptsCounter() >= maxPinLoginAttempts
    }
}
