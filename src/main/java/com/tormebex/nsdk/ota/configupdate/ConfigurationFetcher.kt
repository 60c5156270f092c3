package com.tormebex.nsdk.ota.configupdate

/**
 * Defines access to the component configurations.
 */
interface ConfigurationFetcher {

    /**
     * Returns component configuration for a given name.
     * @param name component name
     * @return configuration
     */
    fun getConfig(name: String) : String

    /**
     * Fetches configuration update.
     * Updated configuration will be pushed to the given update listener.
     */
    fun fetchConfig(updateListener: UpdateListener)
}
