/*
 * Holds the four texts the settings screen shows; SettingsViewModel replaces them through copy.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel.data

internal data class ViewState(
    val header: String = "",
    val title: String = "",
    val description: String = "",
    val settingsButtonText: String = "",
)
