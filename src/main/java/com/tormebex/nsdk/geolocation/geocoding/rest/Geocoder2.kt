/*
 * Turns a latitude and longitude into a GeocodingResponse; callers must handle an IOException.
 */
package com.tormebex.nsdk.geolocation.geocoding.rest

import com.tormebex.nsdk.geolocation.geocoding.GeocodingResponse

import java.io.IOException

interface Geocoder2 {
    @Throws(IOException::class)
    fun geocode(
                latitude: Double,
                longitude: Double): GeocodingResponse
}
