/*
 * Decoder that is never present and always returns null, so lookups through it find no country.
 */
package com.tormebex.nsdk.geolocation.domain.geocoder

internal class NullLocationDecoder : LocationDecoder {

    override val isPresent: Boolean
        get() = false

    override fun getFromLocation(latitude: Double, longitude: Double): String? {
        return null
    }
}
