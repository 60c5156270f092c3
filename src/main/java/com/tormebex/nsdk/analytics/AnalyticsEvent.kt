/*
 * Describes an analytics event by its name and the level it belongs to.
 */
package com.tormebex.nsdk.analytics

interface AnalyticsEvent {

    val eventName: String

    val eventLevel: EventLevel
}
