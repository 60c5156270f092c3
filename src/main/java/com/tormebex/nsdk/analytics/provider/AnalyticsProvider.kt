/*
 * One type that combines customer-id setting, initialization and event tracking for each analytics
 * backend.
 */
package com.tormebex.nsdk.analytics.provider

import com.tormebex.nsdk.analytics.CustomerIdSetter
import com.tormebex.nsdk.analytics.Initializable
import com.tormebex.nsdk.analytics.tracker.EventTracker

interface AnalyticsProvider : CustomerIdSetter, Initializable, EventTracker
