/*
 * Declares the callbacks for geolocation events. Each method returns nothing, so an implementation
 * decides whether to log, send or drop each event.
 */
package com.tormebex.nsdk.geolocation.analytics

/**
 * An interface for an AnalyticsTracker
 */
interface GeolocationAnalytics {

    fun trackGeocodingSuccess()

    fun trackGeocodingFail(error: Exception)

    fun trackGeocodingUnknownState()

    /**
     * countryCode may be null, so implementations must accept a missing code.
     */
    fun trackGeocodingBanned(countryCode: String?)

    fun trackGeocodingTimedOut(className: String)

    fun trackGrantPermissionClick()

    fun trackGeolocationRetry()

    fun trackHighAccuracyDialog(enable: Boolean)

    fun trackGeolocationWelcomePageState()

    fun trackGeolocationUnableToDetermineState()

    fun trackGeolocationDisabledLocationState()

    fun trackGeolocationBannedCountryState()

    fun trackGeolocationOpenBrowser()

    fun trackGeolocationMoreInfo()

    fun trackGeolocationOpenSettings()
}
