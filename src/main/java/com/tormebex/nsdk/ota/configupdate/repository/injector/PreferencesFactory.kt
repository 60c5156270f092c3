/*
 * Wraps the holder's SharedPreferences in a KeyValueStore.
 */
package com.tormebex.nsdk.ota.configupdate.repository.injector

import com.tormebex.nsdk.ota.configupdate.repository.storage.KeyValueStore
import com.tormebex.nsdk.ota.configupdate.repository.storage.SharedPreferencesStore

internal object PreferencesFactory {

    fun preferences(): KeyValueStore {
        // This throws UninitializedPropertyAccessException if SharedPreferencesHolder.init has not
        // run yet.
        return SharedPreferencesStore(SharedPreferencesHolder.sharedPreferences)
    }
}
