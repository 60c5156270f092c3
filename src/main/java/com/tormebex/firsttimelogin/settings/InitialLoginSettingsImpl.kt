/*
 * Disables initial login by setting the isInitialLoginEnabled preference to false.
 */
package com.tormebex.firsttimelogin.settings

import com.tormebex.preferences.AppPreferences

internal class InitialLoginSettingsImpl(private val preferences: AppPreferences) : InitialLoginSettings {

    override fun disable() {
        preferences.isInitialLoginEnabled = false
    }
}
