package com.tormebex.nsdk.geolocation.presenter

/**
 * Selects which retry message the view shows.
 */
internal enum class GeoRetryType {
    /**
     * Show default "unable to determine location" dialog
     */
    UNABLE_TO_DETERMINE_LOCATION,
    /**
     * Show "cancelled accuracy" dialog
     */
    HIGH_ACCURACY_CANCELED
}
