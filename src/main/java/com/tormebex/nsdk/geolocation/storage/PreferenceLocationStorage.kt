/*
 * Backs LocationStorage with a Persistence key-value store. Each property reads or writes the
 * store directly on every access, with no caching in this class.
 */
package com.tormebex.nsdk.geolocation.storage

import com.tormebex.nsdk.geolocation.persistence.Persistence

class PreferenceLocationStorage(private val store: Persistence) : LocationStorage {

    /**
     * Returns 0 until a value is first stored; lastKnownCountryTime uses the same default.
     */
    override var lastCheckTime: Long
        get() = store.getLong(PREF_LAST_CHECK_TIME, 0)
        set(value) = store.store(PREF_LAST_CHECK_TIME, value)

    override var lastKnownCountryTime: Long
        get() = store.getLong(PREF_LAST_KNOWN_COUNTRY_TIME, 0)
        set(value) = store.store(PREF_LAST_KNOWN_COUNTRY_TIME, value)

    /**
     * Null until a country code is stored; a null passed to the setter goes straight to the store.
     */
    override var lastKnownCountry: String?
        get() = store.getString(PREF_LAST_COUNTRY_CODE, null)
        set(countryCode) = store.store(PREF_LAST_COUNTRY_CODE, countryCode)

    override var isPermissionPermanentlyBlocked: Boolean
        get() = store.getBoolean(PREF_IS_PERMISSION_PERMANENTLY_BLOCKED, false)
        set(isBlocked) = store.store(PREF_IS_PERMISSION_PERMANENTLY_BLOCKED, isBlocked)

    /**
     * These strings are the persisted key names, so renaming one leaves values already stored
     * under the old name unreachable.
     */
    companion object {
        private const val PREF_LAST_CHECK_TIME = "lastCheckTime"
        private const val PREF_LAST_KNOWN_COUNTRY_TIME = "lastKnownCountryTime"
        private const val PREF_LAST_COUNTRY_CODE = "lastCountryCode"
        private const val PREF_IS_PERMISSION_PERMANENTLY_BLOCKED = "isPermissionPermanentlyBlocked"
    }
}
