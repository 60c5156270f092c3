/*
 * Immutable PIN settings defaulting to disabled, 3 attempts, length 4; Java gets overloaded
 * constructors.
 */
package com.tormebex.pin.configuration

data class PinConfiguration @JvmOverloads constructor(
        val pinLoginEnabled: Boolean = false,
        val maxPinLoginAttempts: Int = 3,
        val requiredPinLength: Int = 4
)
