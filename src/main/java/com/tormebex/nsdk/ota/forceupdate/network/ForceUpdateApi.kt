/*
 * Retrofit interface with a single GET; calling it gives an unstarted Call to execute or enqueue.
 */
package com.tormebex.nsdk.ota.forceupdate.network

import com.tormebex.nsdk.ota.forceupdate.config.RemoteConfig
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The remote version and its download URL, read from the app's configuration file on the
 * configuration host.
 */
interface ForceUpdateApi {

    /**
     * E.g. app demo, version 1.0.0 and locale es-es request demo/android/1.0.0/es-es/config.json
     * under the base URL.
     */
    @GET("{app}/android/{version}/{locale}/config.json")
    fun getForceUpdateConfig(
        @Path("app") app: String,
        @Path("version") version: String,
        @Path("locale") locale: String
    ): Call<RemoteConfig>
}
