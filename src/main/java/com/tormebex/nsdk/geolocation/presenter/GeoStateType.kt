package com.tormebex.nsdk.geolocation.presenter

/**
 * User actions routed through GeoPresenter.onGeoAction.
 */
internal enum class GeoStateType {
    /** Show user prompt dialog about location permission */
    REQUEST_GEO_PERMISSION,
    /** Show user prompt dialog about enabling location and request it */
    ENABLE_LOCATION,
    /**
     * Retry to read location.
     */
    RETRY_LOCATION_READ,
    /** Go to website provided outside */
    GO_TO_WEBSITE,
    /**
     * Show application settings
     */
    OPEN_SETTINGS
}
