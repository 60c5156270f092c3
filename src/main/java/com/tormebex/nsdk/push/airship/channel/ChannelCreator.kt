/*
 * Registers a high-importance notification channel for special offers and hands its ID to callers
 * through the ChannelIdProvider contract. On devices below API 26, where channels do not exist,
 * nothing is registered and an empty ID is returned.
 */
package com.tormebex.nsdk.push.airship.channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * A creator that creates a channel ID while keeping build version runtime checks.
 */
class ChannelCreator(private val context: Context) : ChannelIdProvider {

    private companion object {
        private const val channelSpecialOffers = "channel_special_offers"
    }

    override fun create(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelSpecialOffers,
                "Special offers",
                NotificationManager.IMPORTANCE_HIGH)

            val notificationService = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Registering an ID that already exists updates that channel rather than adding a
            // second one, so repeated create calls are harmless.
            notificationService.createNotificationChannel(notificationChannel)
            return notificationChannel.id
        }
        return ""
    }
}
