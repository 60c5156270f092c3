package com.tormebex.nsdk.push.airship.launcher

import android.content.Context

/**
 * An interface for launching the application.
 */
interface ApplicationLauncher {
    /**
     * Launches the application.
     * @param context The application's context.
     * @return Whether the launch was successful or not.
     */
    fun launchApplication(context: Context): Boolean
}
