package com.tormebex.nsdk.push.airship.extender

import androidx.core.app.NotificationCompat

/**
 * An extender that sets the channel ID to the notification builder.
 */
class ChannelIdExtender(private val channelId: String) : NotificationCompat.Extender {

    /**
     * The given channel id is set on the builder and the builder is returned, so it can take part
     * in chaining.
     */
    override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        builder.setChannelId(channelId)
        builder.extras
        return builder
    }
}
