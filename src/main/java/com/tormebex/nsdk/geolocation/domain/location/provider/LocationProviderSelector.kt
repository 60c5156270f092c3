/*
 * Abstraction for choosing which LocationProvider callers should use.
 */
package com.tormebex.nsdk.geolocation.domain.location.provider

interface LocationProviderSelector {
    fun selectLocationProvider(): LocationProvider
}
