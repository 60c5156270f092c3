/*
 * Sends application and affiliate events by name alone and forwards init; customer ids are
 * dropped.
 */
package com.tormebex.nsdk.analytics.facebook

import com.tormebex.nsdk.analytics.AnalyticsEvent
import com.tormebex.nsdk.analytics.EventLevel
import com.tormebex.nsdk.analytics.provider.BaseTracker

/**
 * State-level events are not among the registered levels.
 */
class FacebookAnalyticsProvider(private val wrapper: FacebookWrapper) : BaseTracker(EventLevel.APPLICATION, EventLevel.AFFILIATE) {

    /**
     * Customer ids are ignored for this tracker.
     */
    override fun setCustomerId(customerId: String) { }

    override fun init() {
        wrapper.initialize()
    }

    /**
     * Params reach the wrapper unfiltered; level filtering has already happened in
     * BaseTracker.trackEvent.
     */
    public override fun track(trackable: AnalyticsEvent, params: Map<String, Any>?) {
        // Only the name is sent, so the wrapper never sees the event's level.
        wrapper.trackEvent(trackable.eventName, params)
    }
}
