/*
 * Fills the fallback URL template with a coordinate pair and runs one blocking GET through
 * GeocodingRestApi. The fallback settings are read from the config on each call. A call fails if
 * onlineGeocodingFallback is null.
 */
package com.tormebex.nsdk.geolocation.geocoding.rest

import com.tormebex.nsdk.geolocation.config.GeoConfig
import com.tormebex.nsdk.geolocation.geocoding.GeocodingResponse
import com.tormebex.nsdk.geolocation.utils.StringReplacer

import java.io.IOException

class GeocoderClient(
    private val config: GeoConfig,
    private val locator: StringReplacer,
    private val api: GeocodingRestApi): Geocoder2 {

    @Throws(IOException::class)
    override fun geocode(
                latitude: Double,
                longitude: Double): GeocodingResponse {
        // For example, if the endpoint contains the latitude placeholder, that text becomes "55.0"
        // for latitude 55.0. The joined URL is then passed whole to @Url.
        val queryParams = locator.replaceIn(
            fallbackConfig().baseUrl + fallbackConfig().endpoint,
            Pair(fallbackConfig().latitudePlaceHolder, "$latitude"),
            Pair(fallbackConfig().longitudePlaceHolder, "$longitude")
        )
        // execute() blocks the calling thread. A missing body gives an empty response with null
        // fields.
        return api.geocode(queryParams).execute()?.body() ?: GeocodingResponse()
    }

    /**
     * error() throws an IllegalStateException when the fallback config is absent.
     */
    private fun fallbackConfig() =
        config.onlineGeocodingFallback
            ?: error("OnlineGeocodingFallback is null, but should not be!")
}
