/*
 * Holds one AppPreferences for the process. The first init creates it, and later calls return that
 * instance and ignore their context.
 */
package com.tormebex.preferences

import android.content.Context

object PreferencesProvider {
    lateinit var preferences: AppPreferences
        private set

    fun init(context: Context): AppPreferences = if (::preferences.isInitialized) {
        preferences
    } else {
        AppPreferencesImpl(context).also { preferences = it }
    }
}
