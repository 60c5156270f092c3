/*
 * Builds a ConfigurationApi whose base URL is the configured host and whose responses Gson parses,
 * sending requests over the shared HTTP client.
 */
package com.tormebex.nsdk.ota.configupdate.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig

class ConfigurationApiFactory(private val httpClientProvider: HttpClientProvider) {
    /**
     * Each call builds a new Retrofit instance, and Retrofit rejects a base URL whose path does
     * not end in a slash.
     */
    fun getApi(config: ConfigurationUpdateConfig): ConfigurationApi =
        Retrofit.Builder()
            .baseUrl(config.configurationHost)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClientProvider.getHttpClient())
            .build()
            .create(ConfigurationApi::class.java)
}
