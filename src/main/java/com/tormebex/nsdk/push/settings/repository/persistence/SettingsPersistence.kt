/*
 * Minimal boolean key-value storage that the repository reads and writes through, keeping it free
 * of Android types.
 */
package com.tormebex.nsdk.push.settings.repository.persistence

internal interface SettingsPersistence {

    fun contains(key: String): Boolean

    fun getBoolean(key: String, defaultValue: Boolean): Boolean?

    fun store(key: String, value: Boolean)
}
