/*
 * Each call builds a new Retrofit with a Gson converter and returns a ForceUpdateApi proxy.
 */
package com.tormebex.nsdk.ota.forceupdate.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the [ForceUpdateApi] for a configuration host.
 */
object ApiFactory {

    /**
     * Retrofit requires the host URL's path to end with a slash.
     */
    fun getApi(host: String): ForceUpdateApi =
        Retrofit.Builder()
            .baseUrl(host)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ForceUpdateApi::class.java)
}
