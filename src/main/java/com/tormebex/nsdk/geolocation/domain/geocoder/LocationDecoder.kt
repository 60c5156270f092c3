/*
 * Maps coordinates to a nullable country code and reports whether decoding is available.
 */
package com.tormebex.nsdk.geolocation.domain.geocoder

interface LocationDecoder {

    val isPresent: Boolean

    @Throws(GeocoderException::class)
    fun getFromLocation(latitude: Double, longitude: Double): String?
}
