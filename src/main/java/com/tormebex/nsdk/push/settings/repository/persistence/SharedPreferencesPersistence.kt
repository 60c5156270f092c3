/*
 * Adapts Android SharedPreferences to SettingsPersistence by forwarding each call one-to-one.
 */
package com.tormebex.nsdk.push.settings.repository.persistence

import android.content.SharedPreferences

internal class SharedPreferencesPersistence(private val androidSharedPreferences: SharedPreferences) : SettingsPersistence {

    override fun contains(key: String) = androidSharedPreferences.contains(key)

    override fun getBoolean(key: String, defaultValue: Boolean) = androidSharedPreferences.getBoolean(key, defaultValue)

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following contains or getBoolean already sees the value.
     */
    override fun store(key: String, value: Boolean) = androidSharedPreferences.edit().putBoolean(key, value).apply()
}
