/*
 * Factory that builds a new PinAttemptsCounterPreferences on every call over
 * PreferencesHolder.getPreferences(), so the count lives in that store rather than in the returned
 * object.
 */
package com.tormebex.pin.storage.providers

import com.tormebex.pin.storage.repositories.PinAttemptsCounter
import com.tormebex.pin.storage.repositories.PinAttemptsCounterPreferences
import com.tormebex.util.services.PreferencesHolder

object PinAttemptsCounterRepositoryProvider {

    @JvmStatic
    fun pinAttemptsCounterRepository(): PinAttemptsCounter =
            PinAttemptsCounterPreferences(PreferencesHolder.getPreferences())

}
