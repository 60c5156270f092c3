/*
 * Builds one shared GeocoderClient when the object is first accessed. It wires the default config,
 * a StringReplacerImpl and a GeocodingRestApi created by RetrofitFactory, so every caller uses the
 * same client.
 */
package com.tormebex.nsdk.geolocation.geocoding.provider

import com.tormebex.nsdk.geolocation.config.GeoConfigDefaults
import com.tormebex.nsdk.geolocation.geocoding.rest.GeocoderClient
import com.tormebex.nsdk.geolocation.geocoding.rest.GeocodingRestApi
import com.tormebex.nsdk.geolocation.utils.StringReplacerImpl

object GeocodingClientHolder {

    val retrofitGeocodingClientRest: GeocoderClient =
            GeocoderClient(
                GeoConfigDefaults.defaultConfig,
                StringReplacerImpl(),
                RetrofitFactory.retrofitGeocodingRestApi().create(GeocodingRestApi::class.java)
            )
}
