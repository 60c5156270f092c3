/*
 * Accepts a PIN only when it has exactly the configured length and parses as an Int.
 */
package com.tormebex.pin.verification

import com.tormebex.util.holders.Validator

class PinLengthValidator(private val pinLength: Int) : Validator<String> {

    override fun validate(value: String): Boolean {
        return value.length == pinLength && value.toIntOrNull() != null
    }
}
