/*
 * Declares the Retrofit calls used for configuration updates: a manifest addressed by app, version
 * and locale, and raw component JSON.
 */
package com.tormebex.nsdk.ota.configupdate.network

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url
import retrofit2.Call

import com.google.gson.JsonElement
import com.tormebex.nsdk.ota.configupdate.network.dto.ConfigurationDto

interface ConfigurationApi {

    @GET("{app}/android/{version}/{locale}/config.json")
    fun getConfig(
        @Path("app") app: String,
        @Path("version") version: String,
        @Path("locale") locale: String
    ): Call<ConfigurationDto>

    /**
     * An absolute URL here replaces the base URL, while a relative one resolves against it.
     */
    @GET
    fun getComponentConfig(@Url url: String): Call<JsonElement>

    companion object
}
