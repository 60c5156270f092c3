/*
 * Forwards affiliate events to the wrapper whole, along with init and the customer id; no
 * filtering or renaming happens here.
 */
package com.tormebex.nsdk.analytics.appsflyer

import com.tormebex.nsdk.analytics.AnalyticsEvent
import com.tormebex.nsdk.analytics.EventLevel
import com.tormebex.nsdk.analytics.provider.BaseTracker

/**
 * Accepts only affiliate-level events; the event level is not checked again here.
 */
class AppsFlyerAnalyticsProvider(private val wrapper: AppsFlyerWrapper)
    : BaseTracker(EventLevel.AFFILIATE) {

    override fun init() {
        wrapper.initialize()
    }

    /**
     * params may be null and are forwarded as they are.
     */
    override fun track(event: AnalyticsEvent, params: Map<String, Any>?) {
        // The whole event is passed on, and the wrapper picks the name.
        wrapper.trackEvent(event, params)
    }

    /**
     * The customer id is passed on unchanged.
     */
    override fun setCustomerId(customerId: String) {
        wrapper.setCustomerId(customerId)
    }
}
