/*
 * Contract over AppsFlyer: start-up, logging an AnalyticsEvent with optional parameters, and
 * setting a customer id.
 */
package com.tormebex.nsdk.analytics.appsflyer

import com.tormebex.nsdk.analytics.AnalyticsEvent

interface AppsFlyerWrapper {

    fun initialize()

    fun trackEvent(event: AnalyticsEvent, params: Map<String, *>?)

    fun setCustomerId(customerId: String)
}
