/*
 * Picks the provider on every call: a test provider, when TestLocations has one set, overrides the
 * injected fallback.
 */
package com.tormebex.nsdk.geolocation.domain.location.provider

import com.tormebex.nsdk.geolocation.testing.TestLocations

internal class LocationProviderSelectorImpl(private val fallbackProvider: LocationProvider) :
    LocationProviderSelector {

    override fun selectLocationProvider(): LocationProvider {
        return TestLocations.testLocationProvider ?: fallbackProvider
    }
}
