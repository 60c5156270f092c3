/*
 * Keeps the PIN login attempt count as an int under one preference key; increasing reads, adds one
 * and writes back, and resetting deletes the key.
 */
package com.tormebex.pin.storage.repositories

import com.tormebex.util.preferences.PreferenceStore

class PinAttemptsCounterPreferences(
    private val preferences: PreferenceStore
) : PinAttemptsCounter {

    private companion object {
        private const val KEY_PIN_ATTEMPTS = "keyPinAttempts"
    }

    /**
     * Returns the value it wrote, e.g. a stored 2 becomes 3.
     */
    override fun increasePinLoginAttemptsCounter(): Int {
        val pinAttempts = pinLoginAttemptsCounter() + 1
        preferences.putInt(KEY_PIN_ATTEMPTS, pinAttempts)

        return pinAttempts
    }

    override fun pinLoginAttemptsCounter(): Int = preferences.getInt(KEY_PIN_ATTEMPTS)

    override fun resetPinLoginAttemptsCounter() {
        // Removes the key rather than writing 0, so the next read gets getInt's default for a
        // missing key.
        preferences.remove(KEY_PIN_ATTEMPTS)
    }

}
