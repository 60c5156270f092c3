/*
 * Hands out one process-wide Persistence over the default SharedPreferences. It is created on the
 * first call and reused afterwards.
 */
package com.tormebex.nsdk.geolocation.persistence.factory

import android.content.Context
import android.preference.PreferenceManager
import com.tormebex.nsdk.geolocation.persistence.Persistence
import com.tormebex.nsdk.geolocation.persistence.SharedPreferencesPersistence

/**
 * Persistence provider, SharedPreferences instance is cached after first access
 */
object PersistenceFactory {
    private lateinit var sharedPreferencesPersistence: SharedPreferencesPersistence
    fun persistence(context: Context): Persistence {
        // Later calls ignore their context and return the instance built from the first context.
        if (!::sharedPreferencesPersistence.isInitialized) { // cache the instance
            sharedPreferencesPersistence = SharedPreferencesPersistence(PreferenceManager.getDefaultSharedPreferences(context))
        }
        return sharedPreferencesPersistence
    }
}
