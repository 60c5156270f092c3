/*
 * Builds one Apollo GraphQL client for a server URL. Every request passes through a
 * HeadersInterceptor fed by the given HeaderSource, and the client uses the top-level LRU
 * normalized cache settings, which never evict entries.
 */
package com.tormebex.gamerepo.query.apollo

import com.apollographql.apollo.ApolloClient
import com.tormebex.gamerepo.query.headers.HeaderSource
import com.tormebex.gamerepo.query.headers.HeadersInterceptor
import okhttp3.OkHttpClient

/**
 * Holds Apollo GraphQL client.
 */
class ApolloClientHolder(url: String, headerSource: HeaderSource, okHttpClient: OkHttpClient? = null) {

    /**
     * A supplied OkHttpClient is extended through newBuilder, so the interceptor goes on a derived
     * client and the caller's client stays as it was. Without one, a default builder is used.
     */
    val client: ApolloClient = ApolloClient.builder()
        .serverUrl(url)
        .okHttpClient(
            (okHttpClient
                ?.newBuilder()
                ?: OkHttpClient.Builder())
                .addInterceptor(
                    HeadersInterceptor(
                        headerSource
                    )
                )
                .build()
        )
        // Config caching
        .normalizedCache(
            normalizedCacheFactory,
            cacheKeyResolver
        )
        .build()

}
