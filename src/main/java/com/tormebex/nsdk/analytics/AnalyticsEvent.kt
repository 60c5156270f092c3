package com.tormebex.nsdk.analytics

interface AnalyticsEvent {

    fun getEventName(): String

    /**
     * Decides which trackers get the event and how they record it.
     */
    fun getEventLevel() : EventLevel
}
