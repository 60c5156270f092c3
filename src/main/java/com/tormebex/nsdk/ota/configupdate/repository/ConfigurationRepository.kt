package com.tormebex.nsdk.ota.configupdate.repository

import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration

/**
 * For persisting configurable component configuration.
 */
interface ConfigurationRepository {

    /**
     * Fetches configuration and version of the component from the underlying storage.
     * @param componentName name of the configurable component
     * @param locale component configuration locale code
     * @return fetched component configuration
     */
    fun get(componentName: String, locale: String): ComponentConfiguration

    /**
     * Stores component configuration in the underlying storage.
     * @param componentConfiguration component configuration to be stored
     * @param locale component configuration locale code
     */
    fun store(componentConfiguration: ComponentConfiguration, locale: String)
}
