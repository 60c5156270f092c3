/*
 * Factory that builds a new PinRepositoryPreferences on every call, combining the preference store
 * with the injected Cryptographer; it returns the concrete class rather than PinRepository.
 */
package com.tormebex.pin.storage.providers

import com.tormebex.crypto.injectors.CryptographerInjector
import com.tormebex.pin.storage.repositories.PinRepositoryPreferences
import com.tormebex.util.services.PreferencesHolder

object PinLoginRepositoryProvider {

    @JvmStatic
    fun pinLoginRepository(): PinRepositoryPreferences =
        PinRepositoryPreferences(PreferencesHolder.getPreferences(), CryptographerInjector.cryptographer())

}
