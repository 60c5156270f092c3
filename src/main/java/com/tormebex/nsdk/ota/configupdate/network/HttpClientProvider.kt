/*
 * Lazily creates one OkHttpClient that every caller shares; it logs each request and response line
 * at basic level through the SDK logger under the CONFIG_UPDATE tag.
 */
package com.tormebex.nsdk.ota.configupdate.network

import java.util.concurrent.TimeUnit

import com.tormebex.nsdk.ota.logging.LoggerHolder

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object HttpClientProvider {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * client.
     */
    private val httpClientLazy = lazy {
        val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                LoggerHolder.logger.d("CONFIG_UPDATE", message)
            }
        }).apply { setLevel(HttpLoggingInterceptor.Level.BASIC) }
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .callTimeout(0, TimeUnit.MILLISECONDS)
            .build()
    }

    fun getHttpClient(): OkHttpClient {
        return httpClientLazy.value
    }
}
