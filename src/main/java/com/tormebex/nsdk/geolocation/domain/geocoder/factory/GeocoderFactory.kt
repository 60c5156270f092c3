/*
 * Builds the reverse-geocoding decoder from two parts: a decoder around the platform Geocoder and
 * a second decoder chosen from the default configuration, both sharing one analytics tracker.
 */
package com.tormebex.nsdk.geolocation.domain.geocoder.factory

import android.content.Context
import android.location.Geocoder
import com.tormebex.nsdk.geolocation.analytics.AnalyticsProvider
import com.tormebex.nsdk.geolocation.analytics.GeolocationAnalytics
import com.tormebex.nsdk.geolocation.config.GeoConfigDefaults
import com.tormebex.nsdk.geolocation.domain.geocoder.AndroidLocationDecoder
import com.tormebex.nsdk.geolocation.domain.geocoder.ApiLocationDecoder
import com.tormebex.nsdk.geolocation.domain.geocoder.FallbackLocationDecoder
import com.tormebex.nsdk.geolocation.domain.geocoder.LocationDecoder
import com.tormebex.nsdk.geolocation.domain.geocoder.NullLocationDecoder
import com.tormebex.nsdk.geolocation.geocoding.rest.Geocoder2
import com.tormebex.nsdk.geolocation.geocoding.provider.GeocodingClientHolder

internal object GeocoderFactory {

    fun compositeCountryReverseGeocoder(context: Context): LocationDecoder {
        // The tracker is read once here and handed to both decoders, so events from either one go
        // to the same tracker.
        val analyticsTracker: GeolocationAnalytics = AnalyticsProvider.tracker

        // The online decoder is only used when an online fallback is configured
        return FallbackLocationDecoder(
            AndroidLocationDecoder(Geocoder(context), analyticsTracker),
            GeoConfigDefaults.defaultConfig.onlineGeocodingFallback?.let {
                // When onlineGeocodingFallback is null, let yields null and the elvis operator
                // supplies a NullLocationDecoder, so FallbackLocationDecoder always receives a
                // non-null second decoder.
                ApiLocationDecoder(
                    GeocodingClientHolder.retrofitGeocodingClientRest as Geocoder2,
                    analyticsTracker
                )
            } ?: NullLocationDecoder()
        )
    }
}
