/*
 * Contract for a synchronous last fix and an asynchronous fresh fix.
 */
package com.tormebex.nsdk.geolocation.domain.location.provider

interface LocationProvider {

    fun getLastKnownLocation(): LatLong?

    fun requestCurrentLocation(listener: LocationResultListener)
}
