/*
 * Adapts SharedPreferences to Persistence: each store opens its own editor for one key, and each
 * getter reads directly, falling back to the caller's default.
 */
package com.tormebex.nsdk.geolocation.persistence

import android.content.SharedPreferences

internal class SharedPreferencesPersistence(
        private val preferences: SharedPreferences
) : Persistence {

    /**
     * A null value removes the key, so a later getString returns the caller's default.
     */
    override fun store(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    override fun store(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    override fun store(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }


    override fun getString(key: String, defaultValue: String?) = preferences.getString(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)

    override fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)
}
