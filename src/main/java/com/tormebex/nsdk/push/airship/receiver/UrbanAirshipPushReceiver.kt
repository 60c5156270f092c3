/*
 * Handles Airship notification-open callbacks: both variants, with or without an action button,
 * pass the push message to one handler that reports the open to the analytics tracker and may
 * launch the app. The no-argument constructor takes the tracker and launcher from their locators
 * when the receiver is built, so a tracker installed later is not seen by a receiver that already
 * exists.
 */
package com.tormebex.nsdk.push.airship.receiver

import android.content.Context
import com.urbanairship.AirshipReceiver
import com.urbanairship.push.PushMessage
import com.tormebex.nsdk.push.airship.launcher.ApplicationLauncher
import com.tormebex.nsdk.push.airship.launcher.LauncherLocator
import com.tormebex.nsdk.push.analytics.AnalyticsTracker
import com.tormebex.nsdk.push.analytics.locator.AnalyticsLocator

class UrbanAirshipPushReceiver(
    private val analyticsTracker: AnalyticsTracker,
    private val applicationLauncher: ApplicationLauncher
) : AirshipReceiver() {

    // Uses the shared tracker and the default launcher
    constructor() : this(
        AnalyticsLocator.tracker,
        LauncherLocator.applicationLauncher
    )

    final override fun onNotificationOpened(
        context: Context, notificationInfo: NotificationInfo
    ): Boolean {
        return handleNotificationOpened(
            context, notificationInfo.message
        )
    }

    final override fun onNotificationOpened(
        context: Context, notificationInfo: NotificationInfo,
        actionButtonInfo: ActionButtonInfo
    ): Boolean {
        return handleNotificationOpened(
            context, notificationInfo.message
        )
    }

    private fun handleNotificationOpened(context: Context, message: PushMessage): Boolean {
        analyticsTracker.trackPushMessageOpened(message.sendId, message.title, message.alert)
        // The launcher runs only for pushes with no actions; otherwise && short-circuits and the
        // method returns false without launching.
        return message.actions.isEmpty() && applicationLauncher.launchApplication(context)
    }
}
