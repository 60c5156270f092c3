package com.tormebex.nsdk.push.airship.config

import com.tormebex.nsdk.push.template.PushTemplateProvider

/**
 * Urban Airship specific configuration settings.
 *
 * @param pushTemplateProvider  Push template provider
 */

data class UrbanAirshipInAppConfig(
    val pushTemplateProvider: PushTemplateProvider,
    val displayInterval: Long = 0
)
