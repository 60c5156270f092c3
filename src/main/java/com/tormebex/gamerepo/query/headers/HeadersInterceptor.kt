package com.tormebex.gamerepo.query.headers

import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(private val source: HeaderSource) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Gets Original Request
        val originalRequest = chain.request()
        // Changes original request adding headers provided by the headersProvider
        val newRequest = originalRequest.newBuilder().apply {
            // Every header from the source is applied to a copy of the request, so each request
            // carries the full set given by the HeaderSource.
            source.getHeaders().forEach { entry -> header(entry.key, entry.value)  }
        }
                .build()
        // Proceeds with the new Request
        return chain.proceed(newRequest)
    }
}
