/*
 * Creates a length-and-numeric PIN validator, reading the required length from configuration at
 * call time.
 */
package com.tormebex.pin.verification.factories

import com.tormebex.pin.configuration.PinConfigurationHolder
import com.tormebex.pin.verification.PinLengthValidator
import com.tormebex.util.holders.Validator

object PinValidatorFactory {

    fun configuredPinValueValidator(): Validator<String> {
        return PinLengthValidator(PinConfigurationHolder.pinConfiguration.requiredPinLength)
    }
}
