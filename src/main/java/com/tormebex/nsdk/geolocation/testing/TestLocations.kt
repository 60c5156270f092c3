package com.tormebex.nsdk.geolocation.testing

import com.tormebex.nsdk.geolocation.domain.location.provider.LocationProvider

/**
 * Test Provider, which can be set to this class for testing
 */
object TestLocations {
    /**
     * Stays null unless set; global mutable state, so tests should reset it afterwards.
     */
    var testLocationProvider: LocationProvider? = null
}
