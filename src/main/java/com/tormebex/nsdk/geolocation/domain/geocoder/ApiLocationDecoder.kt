/*
 * Resolves coordinates to a country code through a REST geocoding client and reports each outcome
 * to analytics. A status other than exactly "OK" is reported as a failure but returns null without
 * throwing. Only IOException is wrapped in GeocoderException.
 */
package com.tormebex.nsdk.geolocation.domain.geocoder

import com.tormebex.nsdk.geolocation.analytics.GeolocationAnalytics
import com.tormebex.nsdk.geolocation.geocoding.rest.Geocoder2
import com.tormebex.nsdk.geolocation.geocoding.GeocodingResponse
import com.tormebex.nsdk.geolocation.logging.provider.LoggerHolder
import java.io.IOException

internal class ApiLocationDecoder(
    private val apiClient: Geocoder2,
    private val tracker: GeolocationAnalytics
) : LocationDecoder {

    /**
     * Always present, so as a primary in FallbackLocationDecoder it is always tried first.
     */
    override val isPresent: Boolean
        get() = true

    @Throws(GeocoderException::class)
    override fun getFromLocation(latitude: Double, longitude: Double): String? {
        return try {
            val geocoderResponse: GeocodingResponse = apiClient.geocode(latitude, longitude)
            var countryCode: String? = null

            if (geocoderResponse.status == "OK") {
                countryCode = geocoderResponse.countryCode
                LoggerHolder.logger.d("LOCATION_DECODER", "Detected country '$countryCode' for location: $latitude, $longitude")
                tracker.trackGeocodingSuccess()
            } else {
                tracker.trackGeocodingFail(Exception(geocoderResponse.status))
            }

            countryCode
        } catch (exception: IOException) {
            LoggerHolder.logger.w("LOCATION_DECODER", "Unable to geocode location: $latitude, $longitude")
            tracker.trackGeocodingFail(exception)
            throw GeocoderException(exception)
        }
    }
}
