/*
 * Provider whose tracking, customer-id and init calls all do nothing, so calls made on it cannot
 * fail.
 */
package com.tormebex.nsdk.analytics.provider

import com.tormebex.nsdk.analytics.event.TrackedEvent

class NoOpTracker : AnalyticsProvider {
    override fun trackEvent(event: TrackedEvent) = Unit
    override fun setCustomerId(customerId: String) = Unit
    override fun init() = Unit
}
