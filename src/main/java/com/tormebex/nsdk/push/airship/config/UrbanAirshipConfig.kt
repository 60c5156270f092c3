package com.tormebex.nsdk.push.airship.config

/**
 * Urban Airship specific configuration settings.
 *
 * @param appKey  App Key for the associated Airship notification account
 * @param appSecret  App Secret for the associated Airship notification account
 * @param fcmSenderId  FCM Sender ID for the associated Firebase notifications account
 * @param inProduction  Boolean to indicate whether app is in production
 */

data class UrbanAirshipConfig(
    val appKey: String,
    val appSecret: String,
    val fcmSenderId: String,
    val inProduction: Boolean = false
)
