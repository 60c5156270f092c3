/*
 * Customises Airship's default notification factory. The constructor applies the small icon, large
 * icon and accent color. createNotification builds each notification with big-text style, then
 * applies the big-picture extender and, when analytics is enabled, the channel extender. The
 * default arguments register the notification channel at construction time, because
 * channelIdProvider.create() runs to build the default ChannelIdExtender.
 */
package com.tormebex.nsdk.push.airship.notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import com.urbanairship.push.notifications.DefaultNotificationFactory
import com.tormebex.nsdk.push.PushResources
import com.tormebex.nsdk.push.airship.channel.ChannelCreator
import com.tormebex.nsdk.push.airship.channel.ChannelIdProvider
import com.tormebex.nsdk.push.airship.extender.BigPictureStyleExtender
import com.tormebex.nsdk.push.airship.extender.ChannelIdExtender

/**
 * Airship's notification builder with the following changes:
 *
 * Changed notification icon and color.
 * Also overridden to allow a custom notification style to be set.
 */
class NotificationBuilder(context: Context, options: AirshipConfigOptions,
                          channelIdProvider: ChannelIdProvider = ChannelCreator(context),
                          private val extender: NotificationCompat.Extender = ChannelIdExtender(channelIdProvider.create())) : DefaultNotificationFactory(context) {

    init {
        // A zero icon means none was configured, so the factory keeps its own default small icon.
        if (options.notificationIcon != 0) {
            setSmallIconId(options.notificationIcon)
        }
        setLargeIcon(PushResources.drawable.push_notification_large)
        setColor(options.notificationAccentColor)
    }

    private fun isAnalyticsEnabled(): Boolean {
        val airship = UAirship.shared()
        val analytics = airship.analytics
        return analytics.isEnabled
    }

    override fun createNotification(message: PushMessage, notificationId: Int): Notification? {
        //If the message does not have a alert, return null
        if (message.alert.isNullOrEmpty()) {
            return null
        }

        // When analytics is enabled, a message carrying the in_app key produces no system
        // notification.
        if (message.containsKey("com.urbanairship.in_app") && isAnalyticsEnabled()) {
            return null
        }

        //create builder
        val builder: NotificationCompat.Builder = createNotificationBuilder(message, notificationId, NotificationCompat.BigTextStyle().bigText(message.alert))
        // The big-picture extender runs before the channel extender. It only sets a custom big
        // content view, so when no image is added the big-text style remains the expanded view.
        builder.extend(BigPictureStyleExtender(context, message))

        //extend the builder
        if (isAnalyticsEnabled()) builder.extend(extender)

        //return notification
        return builder.build()
    }
}
