package com.tormebex.nsdk.push.airship.config

import android.content.Context
import androidx.core.content.ContextCompat

import com.urbanairship.AirshipConfigOptions
import com.tormebex.nsdk.push.R

class AirshipConfigMapper(private val context: Context) {
    fun map(config: UrbanAirshipConfig): AirshipConfigOptions = with(AirshipConfigOptions.Builder()) {
        // Which pair of builder calls gets the key and secret depends on inProduction. The flag
        // itself is also passed on.
        if (config.inProduction) {
            this.a(config.appKey)
            this.b(config.appSecret)
        } else {
            this.c(config.appKey)
            this.d(config.appSecret)
        }
        this.e(config.fcmSenderId)
        this.a(config.inProduction)
        this.a(R.drawable.push_notification)
        // The colour is resolved from the given context when map runs.
        this.b(ContextCompat.getColor(context, R.color.whui_color_primary_500))
        this.a()
        this.build()
    }
}
