/*
 * Builds a preferences-backed ConfigurationRepository over the store from PreferencesFactory.
 */
package com.tormebex.nsdk.ota.configupdate.repository.injector

import com.tormebex.nsdk.ota.configupdate.repository.ConfigurationRepository
import com.tormebex.nsdk.ota.configupdate.repository.PreferencesConfigurationRepository

internal object ConfigurationRepositoryFactory {

    fun configurationRepository(): ConfigurationRepository {
        // Each call makes a new repository around the SharedPreferences the holder currently has.
        return PreferencesConfigurationRepository(PreferencesFactory.preferences())
    }
}
