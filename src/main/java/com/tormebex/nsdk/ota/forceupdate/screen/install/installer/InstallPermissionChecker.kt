/*
 * Answers InstallPermission from the device. On Android 8.0 and later it asks the package manager
 * about this app's own install permission. Earlier versions read the global unknown-sources
 * setting.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.install.installer

import android.content.Context
import android.os.Build
import android.provider.Settings

internal class InstallPermissionChecker(private val context: Context) : InstallPermission {

    /**
     * Computed on every read, so a change made in system settings shows up on the next check.
     */
    override val hasPermission: Boolean
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.packageManager.canRequestPackageInstalls()
            } else {
                // If the setting is absent, the default 0 counts as no permission; only the value
                // 1 grants it.
                @Suppress("DEPRECATION")
                Settings.Secure.getInt(context.contentResolver, Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1
            }
        }
}
