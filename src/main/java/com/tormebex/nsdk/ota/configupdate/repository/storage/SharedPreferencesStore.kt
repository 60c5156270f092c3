/*
 * Implements KeyValueStore with string entries in SharedPreferences.
 */
package com.tormebex.nsdk.ota.configupdate.repository.storage

import android.content.SharedPreferences

internal class SharedPreferencesStore(private val sharedPreferences: SharedPreferences) :
    KeyValueStore {

    override fun store(key: String, value: String) {
        // apply writes to disk in the background, but getString sees the new value at once.
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * A null result falls back to defaultValue.
     */
    override fun getString(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue
}
