/*
 * Keeps one ApplicationLauncher in a static field that callers may replace. The default starts the
 * launch intent of this app's own package and returns false when the package has none.
 */
package com.tormebex.nsdk.push.airship.launcher

import android.content.Context
import android.content.Intent

/**
 * Holds the launcher used when a notification is opened; by default it starts the app's launcher
 * activity.
 */
object LauncherLocator {

    @JvmField
    var applicationLauncher: ApplicationLauncher = object : ApplicationLauncher {
        override fun launchApplication(context: Context): Boolean {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return false
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            return true
        }
    }
}
