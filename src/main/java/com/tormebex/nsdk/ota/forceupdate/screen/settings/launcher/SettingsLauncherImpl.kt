/*
 * Opens the system screen where the user can let this app install unknown apps. On Android O and
 * later it opens the per-app unknown-sources page for this package, and on older versions the
 * general security settings. If no activity handles that intent, it opens the top-level settings
 * instead.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.settings.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

internal class SettingsLauncherImpl(private val context: Context) : SettingsLauncher {
    override fun showSettings() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:${context.packageName}")
                ).apply {
                    // NEW_TASK lets startActivity work when context is not an Activity. Each of
                    // the three branches sets it.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(this)
                }
            } else {
                Intent(Settings.ACTION_SECURITY_SETTINGS).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(this)
                }
            }
        } catch (e: ActivityNotFoundException) {
            // This fallback runs only when one of the intents above found no activity to handle
            // it.
            Intent(Settings.ACTION_SETTINGS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        }
    }
}
