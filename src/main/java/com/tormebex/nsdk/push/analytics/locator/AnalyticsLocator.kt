/*
 * Holds the global analytics tracker read by the receiver and actions; it defaults to the no-op
 * tracker.
 */
package com.tormebex.nsdk.push.analytics.locator

import com.tormebex.nsdk.push.analytics.AnalyticsTracker
import com.tormebex.nsdk.push.analytics.NoOpAnalyticsTracker

object AnalyticsLocator {

    @JvmField
    var tracker: AnalyticsTracker = NoOpAnalyticsTracker
}
