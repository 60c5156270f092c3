/*
 * Keeps one process-wide GameQuery: init builds a GameQueryEngine only on its first call and
 * returns it, so later calls ignore their arguments.
 */
package com.tormebex.gamerepo.query

import com.tormebex.gamerepo.query.apollo.GameQueryEngine
import com.tormebex.gamerepo.query.headers.HeadersConfiguration
import okhttp3.OkHttpClient

/**
 * Provides instance of [GameQuery]
 */
object GameQueryProvider {

    private lateinit var instance: GameQuery

    fun init(
        url: String,
        headersConfiguration: HeadersConfiguration,
        okHttpClient: OkHttpClient? = null
    ): GameQuery {
        if (!GameQueryProvider::instance.isInitialized) {
            instance = GameQueryEngine(url, headersConfiguration, okHttpClient)
        }
        return queryEngine
    }

    /**
     * Reading this before any init call throws UninitializedPropertyAccessException, because the
     * lateinit instance is still unset.
     */
    val queryEngine: GameQuery
        get() = instance

}
