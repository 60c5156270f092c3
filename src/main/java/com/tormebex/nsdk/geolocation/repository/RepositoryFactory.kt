/*
 * Builds location storage on top of the cached Persistence from PersistenceFactory.
 */
package com.tormebex.nsdk.geolocation.repository

import android.content.Context
import com.tormebex.nsdk.geolocation.persistence.factory.PersistenceFactory
import com.tormebex.nsdk.geolocation.storage.LocationStorage
import com.tormebex.nsdk.geolocation.storage.PreferenceLocationStorage

object RepositoryFactory {

    /**
     * Each call returns a new storage object, but all of them share the same preferences.
     */
    fun geoRepository(context: Context): LocationStorage {
        val sharedPreferences = PersistenceFactory.persistence(context)
        return PreferenceLocationStorage(sharedPreferences)
    }
}
