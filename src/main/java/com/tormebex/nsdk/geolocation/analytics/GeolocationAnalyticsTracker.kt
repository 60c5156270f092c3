/*
 * Logs each analytics event as a debug line under one tag through the shared logger in
 * LoggerHolder. The logger is read again on every call, so replacing it later affects the events
 * that follow. While LoggerHolder still holds NoOpLogger, nothing is written.
 */
package com.tormebex.nsdk.geolocation.analytics

import com.tormebex.nsdk.geolocation.logging.provider.LoggerHolder

/**
 * This tag is shared by every message written below, so filtering a log on it shows only these
 * events.
 */
private const val TAG = "GEOLOCATION_ANALYTICS"

/**
 * An implementation of [GeolocationAnalytics]
 *
 * Used as [AnalyticsProvider]'s default value.
 */
open class GeolocationAnalyticsTracker : GeolocationAnalytics {

    override fun trackGeocodingSuccess()
            = LoggerHolder.logger.d(TAG, "trackGeocodingSuccess")

    /**
     * Only the event name is logged; the exception itself is neither logged nor rethrown.
     */
    override fun trackGeocodingFail(error: Exception)
            = LoggerHolder.logger.d(TAG, "trackGeocodingFail")

    override fun trackGeocodingUnknownState()
            = LoggerHolder.logger.d(TAG, "trackGeocodingUnknownState")

    /**
     * The country code is not included in the message, so a banned event looks the same whatever
     * the country.
     */
    override fun trackGeocodingBanned(countryCode: String?)
            = LoggerHolder.logger.d(TAG, "trackGeocodingBanned")

    /**
     * className is not logged, so several timed-out sources all produce the same line.
     */
    override fun trackGeocodingTimedOut(className: String)
            = LoggerHolder.logger.d(TAG, "trackGeocodingTimedOut")

    override fun trackGrantPermissionClick()
            = LoggerHolder.logger.d(TAG, "trackGrantPermissionClick")

    override fun trackGeolocationRetry()
            = LoggerHolder.logger.d(TAG, "trackGeolocationRetry")

    /**
     * This is the only event whose argument reaches the log, for example
     * "trackHighAccuracyDialog(enable: true)".
     */
    override fun trackHighAccuracyDialog(enable: Boolean)
            = LoggerHolder.logger.d(TAG, "trackHighAccuracyDialog(enable: $enable)")

    override fun trackGeolocationWelcomePageState()
            = LoggerHolder.logger.d(TAG, "trackGeolocationWelcomePageState")

    override fun trackGeolocationUnableToDetermineState()
            = LoggerHolder.logger.d(TAG, "trackGeolocationUnableToDetermineState")

    override fun trackGeolocationDisabledLocationState()
            = LoggerHolder.logger.d(TAG, "trackGeolocationDisabledLocationState")

    override fun trackGeolocationBannedCountryState()
            = LoggerHolder.logger.d(TAG, "trackGeolocationBannedCountryState")

    override fun trackGeolocationOpenBrowser()
            = LoggerHolder.logger.d(TAG, "trackGeolocationOpenBrowser")

    override fun trackGeolocationMoreInfo()
            = LoggerHolder.logger.d(TAG, "trackGeolocationMoreInfo")

    override fun trackGeolocationOpenSettings()
            = LoggerHolder.logger.d(TAG, "trackGeolocationOpenSettings")

}
