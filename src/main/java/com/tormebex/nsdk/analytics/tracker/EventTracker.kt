/*
 * Declares the one callback through which an event is handed to a tracker.
 */
package com.tormebex.nsdk.analytics.tracker

import com.tormebex.nsdk.analytics.event.TrackedEvent

interface EventTracker {
    fun trackEvent(event: TrackedEvent)
}
