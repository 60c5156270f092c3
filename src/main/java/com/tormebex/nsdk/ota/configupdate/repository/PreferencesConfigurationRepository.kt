package com.tormebex.nsdk.ota.configupdate.repository

import com.tormebex.nsdk.ota.configupdate.repository.storage.KeyValueStore
import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration

/**
 * Stores each component's version and configuration as two separate string entries, keyed per name
 * and locale.
 */
internal class PreferencesConfigurationRepository(private val store: KeyValueStore) :
    ConfigurationRepository {

    companion object ConfigurationRepositoryCompanion {
        /**
         * Key for component "menu" with locale "en-GB": "over-the-air-update-menu-en-GB-version".
         */
        private fun versionKey(componentName: String, locale: String) =
            "over-the-air-update-$componentName-$locale-version"

        private fun configurationKey(componentName: String, locale: String) =
            "over-the-air-update-$componentName-$locale-configuration"
    }

    /**
     * Fetches configuration and version of the component from the preferences.
     * @param componentName name of the configurable component
     * @return fetched component configuration
     */
    override fun get(componentName: String, locale: String): ComponentConfiguration {
        // Missing entries fall back to "0.0.0" and "{}", so an unknown component still yields a
        // valid configuration.
        return ComponentConfiguration(
            componentName,
            store.getString(versionKey(componentName, locale), "0.0.0"),
            store.getString(configurationKey(componentName, locale), "{}")
        )
    }

    /**
     * Stores component configuration in the preferences.
     * @param componentConfiguration component configuration to be stored
     */
    override fun store(componentConfiguration: ComponentConfiguration, locale: String) {
        // The two writes are independent, so a reader can see a new version paired with the old
        // configuration.
        componentConfiguration.run {
            store.store(versionKey(name, locale), version)
            store.store(configurationKey(name, locale), configuration)
        }
    }
}
