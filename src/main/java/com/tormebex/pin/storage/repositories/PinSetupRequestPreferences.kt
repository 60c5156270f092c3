/*
 * Persists one boolean preference telling whether to prompt PIN setup; the setter overwrites it
 * and the getter reads it back, falling to the store's default when never written.
 */
package com.tormebex.pin.storage.repositories

import com.tormebex.util.preferences.PreferenceStore

class PinSetupRequestPreferences(
    private val preferences: PreferenceStore
) : PinSetupRequestRepository {

    private companion object {
        private const val KEY_SHOULD_REQUEST_PIN_SETUP = "shouldRequestPinSetup"
    }

    override fun setShouldRequestPinSetup(enabled: Boolean) {
        preferences.putBoolean(KEY_SHOULD_REQUEST_PIN_SETUP, enabled)
    }

    override fun shouldRequestPinSetup(): Boolean = preferences.getBoolean(KEY_SHOULD_REQUEST_PIN_SETUP)

}
