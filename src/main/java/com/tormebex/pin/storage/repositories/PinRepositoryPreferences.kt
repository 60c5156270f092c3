/*
 * Keeps the user PIN encrypted under one preference key; storing and reading run inside Arrow Try,
 * so exceptions from encryption, decryption or the store come back as a Failure instead of
 * propagating.
 */
package com.tormebex.pin.storage.repositories

import arrow.core.Try
import com.tormebex.crypto.Cryptographer
import com.tormebex.util.preferences.PreferenceStore

class PinRepositoryPreferences(
    private val preferences: PreferenceStore,
    private val cryptographer: Cryptographer
) : PinRepository {

    private companion object {
        private const val KEY_PIN_USER_PIN = "keyPinUserPin"
    }

    override fun storePin(pin: String) = Try {
        preferences.putString(KEY_PIN_USER_PIN, cryptographer.encrypt(pin))
    }

    override fun getPin() = Try {
        // A missing key yields "" to decrypt; any exception that throws becomes a Failure.
        cryptographer.decrypt(preferences.getString(KEY_PIN_USER_PIN, ""))
    }

    override fun clearPin() {
        preferences.remove(KEY_PIN_USER_PIN)
    }

}
