/*
 * Combines two decoders: the primary is used when it reports itself present, and the fallback runs
 * when the primary is absent or throws GeocoderException.
 */
package com.tormebex.nsdk.geolocation.domain.geocoder

internal class FallbackLocationDecoder(
    private val primary: LocationDecoder,
    private val fallback: LocationDecoder
) : LocationDecoder {

    override val isPresent: Boolean
        get() = true

    @Throws(GeocoderException::class)
    override fun getFromLocation(latitude: Double, longitude: Double): String? {
        return when {
            primary.isPresent -> getFromLocationWithFallback(latitude, longitude)
            else -> fallback.getFromLocation(latitude, longitude)
        }
    }

    @Throws(GeocoderException::class)
    private fun getFromLocationWithFallback(latitude: Double, longitude: Double): String? {
        return try {
            primary.getFromLocation(latitude, longitude)
        } catch (geocoderError: GeocoderException) {
            // A null result from the primary is returned as is; only a thrown GeocoderException
            // triggers the fallback, whose own exceptions propagate.
            fallback.getFromLocation(latitude, longitude)
        }
    }
}
