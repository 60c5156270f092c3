/*
 * Retrofit GET to a full URL passed per call, sending the fixed accept header plus the given
 * headers.
 */
package com.tormebex.networking.web

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Url

interface WebOperations
{
    @Headers("accept: text/html,application/xhtml+xml")
    @GET
    fun get(@Url url: String, @HeaderMap headers: Map<String, String>): Call<Void>
}
