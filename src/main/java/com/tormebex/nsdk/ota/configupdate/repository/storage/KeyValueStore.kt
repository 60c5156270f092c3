package com.tormebex.nsdk.ota.configupdate.repository.storage

/**
 * Defines persistence for the configuration data.
 */
interface KeyValueStore {

    /**
     * Retrieves stored value.
     * @param key key under which the value was stored
     * @param defaultValue default value
     * @return stored or default value
     */
    fun getString(key: String, defaultValue: String) : String

    /**
     * Stores value in the persistence.
     * @param key key under which the value will be stored
     * @param value value to be stored
     */
    fun store(key: String, value: String)
}
