package com.tormebex.nsdk.analytics.provider

import com.tormebex.nsdk.analytics.AnalyticsEvent
import com.tormebex.nsdk.analytics.EventLevel
import com.tormebex.nsdk.analytics.event.TrackedEvent

/**
 * The BaseTracker can be used as the base implementor of any of the
 * specific reporters.
 * This class needs to ensure only events specified in the level of tracking for
 * the reporter are being tracked for the provider.
 *
 *
 * To add a new 'reporter event level' append the enum to the [com.tormebex.nsdk.analytics.EventLevel] enum
 */
abstract class BaseTracker(private vararg val supportedLevels: EventLevel) : AnalyticsProvider {

    override fun trackEvent(event: TrackedEvent) {
        val trackable = event.trackable
        val params = event.params

        // Events whose level is not among supportedLevels are dropped silently; a tracker built
        // with no levels tracks nothing.
        if (supportedLevels.contains(trackable.eventLevel))
            track(trackable, params)
    }

    /**
     * Only called for events whose level is supported; params are never null when called from
     * trackEvent.
     */
    protected abstract fun track(trackable: AnalyticsEvent, params: Map<String, Any>?)
}
