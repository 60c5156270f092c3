/*
 * Registers for the application and state levels. Each tracked event becomes an action or state
 * call on the wrapper, and init and the customer id are forwarded unchanged.
 */
package com.tormebex.nsdk.analytics.adobe

import com.tormebex.nsdk.analytics.AnalyticsEvent
import com.tormebex.nsdk.analytics.EventLevel
import com.tormebex.nsdk.analytics.provider.BaseTracker

/**
 * Accepts application events as actions and state events as screen states.
 */
class AdobeAnalyticsProvider(private val wrapper: AdobeWrapper)
    : BaseTracker(EventLevel.APPLICATION, EventLevel.STATE) {

    override fun init()  {
        wrapper.initialize()
    }

    override fun track(event: AnalyticsEvent, params: Map<String, Any>?) {
        // error() throws IllegalStateException, so any level outside these two fails the track
        // call.
        when (event.eventLevel) {
            // Application-level events are recorded as actions.
            EventLevel.APPLICATION -> wrapper.trackEvent(event.eventName, params)
            // State-level events are recorded as states; affiliate events reach the error branch.
            EventLevel.STATE -> wrapper.trackState(event.eventName, params)
            else -> error("Unsupported event level: " + event.eventLevel)
        }
    }

    override fun setCustomerId(customerId: String) {
        wrapper.setCustomerId(customerId)
    }

}
