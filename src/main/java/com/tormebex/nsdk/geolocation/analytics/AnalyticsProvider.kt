package com.tormebex.nsdk.geolocation.analytics

import kotlin.jvm.JvmField

/**
 * Static object that holds a set default.
 */
object AnalyticsProvider {

    // GeolocationAnalyticsTracker only logs the events by default

    @JvmField
    var tracker: GeolocationAnalytics = GeolocationAnalyticsTracker()
}
