/*
 * Lists the user actions the settings screen reports to SettingsViewModel; the only one is a
 * settings click.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel.data

internal enum class UIEvent {
    SETTINGS_CLICKED,
}
