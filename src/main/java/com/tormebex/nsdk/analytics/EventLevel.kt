/*
 * Levels an AnalyticsEvent can carry: application, affiliate or state.
 */
package com.tormebex.nsdk.analytics

enum class EventLevel {
    APPLICATION,
    AFFILIATE,
    STATE
}
