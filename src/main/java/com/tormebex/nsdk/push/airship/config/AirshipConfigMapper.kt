/*
 * Converts UrbanAirshipConfig into Airship SDK options. The key and secret go into either the
 * production or the development slots, chosen by inProduction. The FCM sender id, production flag,
 * notification icon and accent color are then set before the options are built.
 */
package com.tormebex.nsdk.push.airship.config

import android.content.Context
import androidx.core.content.ContextCompat

import com.urbanairship.AirshipConfigOptions
import com.tormebex.nsdk.push.R

class AirshipConfigMapper(private val context: Context) {
    fun map(config: UrbanAirshipConfig): AirshipConfigOptions = with(AirshipConfigOptions.Builder()) {
        // Only one key/secret pair is filled: for example, inProduction = false sets the
        // development key and secret and never calls the production setters.
        if (config.inProduction) {
            this.setProductionAppKey(config.appKey)
            this.setProductionAppSecret(config.appSecret)
        } else {
            this.setDevelopmentAppKey(config.appKey)
            this.setDevelopmentAppSecret(config.appSecret)
        }
        this.setFcmSenderId(config.fcmSenderId)
        this.setInProduction(config.inProduction)
        this.setNotificationIcon(R.drawable.push_notification)
        this.setNotificationAccentColor(ContextCompat.getColor(context, R.color.whui_color_primary_500))
        this.detectProvisioningMode()
        this.build()
    }
}
