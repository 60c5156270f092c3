/*
 * Passes each tracked event on to every wrapped tracker, one after another in the order they were
 * given.
 */
package com.tormebex.nsdk.analytics.tracker

import com.tormebex.nsdk.analytics.event.TrackedEvent

class CompositeEventTracker(private vararg val trackers: EventTracker) : EventTracker {

    override fun trackEvent(event: TrackedEvent) {
        trackers.forEach {
            it.trackEvent(event)
        }
    }
}
