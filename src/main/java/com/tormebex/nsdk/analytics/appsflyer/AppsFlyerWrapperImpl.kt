/*
 * Forwards to the shared AppsFlyerLib instance, fetched on first use: initialize runs init with
 * the dev key before start, and events are logged by eventName alone, so eventLevel plays no part.
 */
package com.tormebex.nsdk.analytics.appsflyer

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.tormebex.nsdk.analytics.AnalyticsEvent

class AppsFlyerWrapperImpl(private val application: Application, private val devKey: String): AppsFlyerWrapper {

    private val appsFlyer: AppsFlyerLib by lazy(LazyThreadSafetyMode.NONE) { AppsFlyerLib.getInstance() }
    override fun initialize() {
        appsFlyer.init(devKey, null, application)
        appsFlyer.start(application)
    }

    override fun trackEvent(event: AnalyticsEvent, params: Map<String, *>?) {
        // Unchecked cast; a null map passes through as null.
        appsFlyer.logEvent(application, event.eventName, params as Map<String, Any>?)
    }

    override fun setCustomerId(customerId: String) {
        // makes sure the AppsFlyer instance is created before the static call
        appsFlyer
        appsFlyer.setCustomerUserId(customerId)
    }
}
