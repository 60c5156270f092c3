/*
 * Lazily creates and caches one persistence over the app's default SharedPreferences, returning
 * that same instance on every later call.
 */
package com.tormebex.nsdk.push.settings.repository.persistence.provider

import android.content.Context
import android.preference.PreferenceManager
import com.tormebex.nsdk.push.settings.repository.persistence.SettingsPersistence
import com.tormebex.nsdk.push.settings.repository.persistence.SharedPreferencesPersistence

internal object PersistenceProvider {

    private lateinit var sharedPreferencesPersistence: SharedPreferencesPersistence

    fun persistence(context: Context): SettingsPersistence {
        // Only the first caller's context opens the preferences; contexts passed afterwards are
        // ignored.
        if (!::sharedPreferencesPersistence.isInitialized) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            sharedPreferencesPersistence = SharedPreferencesPersistence(sharedPreferences)
        }
        return sharedPreferencesPersistence
    }
}
