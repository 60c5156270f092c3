/*
 * A Retrofit service with one GET; the caller supplies the whole URL.
 */
package com.tormebex.nsdk.geolocation.geocoding.rest

import com.tormebex.nsdk.geolocation.geocoding.GeocodingResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface GeocodingRestApi {
    @GET
    fun geocode(@Url query: String): Call<GeocodingResponse>
}
