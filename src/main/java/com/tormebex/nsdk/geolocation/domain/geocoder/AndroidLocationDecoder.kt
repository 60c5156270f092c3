/*
 * Turns coordinates into a country code with the platform Geocoder, logging and reporting every
 * attempt to analytics. A lookup that finds no address still counts as a success and returns null.
 * Any exception is logged, reported and rethrown as GeocoderException, which lets
 * FallbackLocationDecoder move on to its fallback.
 */
package com.tormebex.nsdk.geolocation.domain.geocoder

import android.location.Geocoder
import com.tormebex.nsdk.geolocation.analytics.GeolocationAnalytics
import com.tormebex.nsdk.geolocation.logging.provider.LoggerHolder

internal class AndroidLocationDecoder(
    private val geocoder: Geocoder,
    private val tracker: GeolocationAnalytics
) : LocationDecoder {

    override val isPresent: Boolean
        get() = Geocoder.isPresent()

    @Throws(GeocoderException::class)
    override fun getFromLocation(latitude: Double, longitude: Double): String? {
        try {
            // Asks for at most one result; a null or empty list, or an address lacking a country
            // code, yields null.
            val countryCode: String? = geocoder.getFromLocation(latitude, longitude, 1)
                ?.firstOrNull()
                ?.countryCode

            LoggerHolder.logger.d(
                tag = LOCATION_DECODER,
                message = "Detected country '$countryCode' for location: $latitude, $longitude"
            )
            tracker.trackGeocodingSuccess()

            return countryCode
        } catch (exception: Exception) {
            LoggerHolder.logger.w(
                tag = LOCATION_DECODER,
                message = "Unable to geocode location: $latitude, $longitude"
            )
            tracker.trackGeocodingFail(exception)
            throw GeocoderException(exception)
        }
    }

    private companion object {
        const val LOCATION_DECODER = "LOCATION_DECODER"
    }
}
