/*
 * Keeps the app's default SharedPreferences for the storage factories.
 */
package com.tormebex.nsdk.ota.configupdate.repository.injector

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

internal object SharedPreferencesHolder {
    lateinit var sharedPreferences: SharedPreferences

    fun init(context: Context) {
        // ConfigUpdateFacade.configurationUpdate calls this; calling it again replaces the held
        // instance.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }
}
