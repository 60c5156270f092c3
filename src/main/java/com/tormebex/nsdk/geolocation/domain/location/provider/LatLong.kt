/*
 * Coordinate pair, in degrees, that providers hand to callers and listeners.
 */
package com.tormebex.nsdk.geolocation.domain.location.provider

data class LatLong(val latitude: Double, val longitude: Double)
