package com.tormebex.nsdk.ota.forceupdate.screen.settings.launcher

/**
 * Settings Launcher.
 */
internal interface SettingsLauncher {
    /**
     * Shows users' personal settings where they can allow this app to install
     * unknown apps.
     */
    fun showSettings()
}
