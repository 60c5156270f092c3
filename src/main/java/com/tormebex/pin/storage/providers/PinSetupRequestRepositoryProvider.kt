/*
 * Factory that builds a new PinSetupRequestPreferences on every call over
 * PreferencesHolder.getPreferences(), so the flag lives in that store rather than in the returned
 * object.
 */
package com.tormebex.pin.storage.providers

import com.tormebex.pin.storage.repositories.PinSetupRequestPreferences
import com.tormebex.pin.storage.repositories.PinSetupRequestRepository
import com.tormebex.util.services.PreferencesHolder

object PinSetupRequestRepositoryProvider {

    @JvmStatic
    fun pinSetupRequestRepository(): PinSetupRequestRepository =
            PinSetupRequestPreferences(PreferencesHolder.getPreferences())

}
