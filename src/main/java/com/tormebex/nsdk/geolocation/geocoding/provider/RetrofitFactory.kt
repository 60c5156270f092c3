/*
 * Builds a Retrofit instance whose Gson parses replies into GeocodingResponse through
 * GeocodingResultAdapter.
 */
package com.tormebex.nsdk.geolocation.geocoding.provider

import com.google.gson.GsonBuilder
import com.tormebex.nsdk.geolocation.config.GeoConfigDefaults
import com.tormebex.nsdk.geolocation.geocoding.adapter.GeocodingResultAdapter
import com.tormebex.nsdk.geolocation.geocoding.GeocodingResponse

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    fun retrofitGeocodingRestApi(): Retrofit {
        // The base URL comes from the fallback config in the defaults, and is an empty string when
        // no fallback is set.
        val baseUrl = GeoConfigDefaults.defaultConfig.onlineGeocodingFallback?.baseUrl ?: ""
        // nullSafe makes a JSON null become a null response instead of reaching the adapter.
        val gson = GsonBuilder()
            .registerTypeAdapter(GeocodingResponse::class.java, GeocodingResultAdapter().nullSafe())
            .create()
        // Each call builds a new Retrofit instance.
        return Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
