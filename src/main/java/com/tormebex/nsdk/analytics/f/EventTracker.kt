package com.tormebex.nsdk.analytics.f

import com.tormebex.nsdk.analytics.event.TrackedEvent

/**
 * Sink for analytics events; implementations may be combined through CompositeEventTracker.
 */
interface EventTracker {
    fun trackEvent(event: TrackedEvent)
}
