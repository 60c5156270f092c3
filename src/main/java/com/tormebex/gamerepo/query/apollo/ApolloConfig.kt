package com.tormebex.gamerepo.query.apollo

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.cache.normalized.CacheKeyResolver
import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory

// Configuration related to ApolloClient set-up.

// Normalized cache factory
internal val normalizedCacheFactory: NormalizedCacheFactory<*> = LruNormalizedCacheFactory(EvictionPolicy.NO_EVICTION)

// Resolve cache identity.
internal val cacheKeyResolver: CacheKeyResolver = object : CacheKeyResolver() {
    // Returning NO_KEY means records are never normalized by identity, so the same game fetched by
    // two queries is stored twice.
    override fun fromFieldRecordSet(
        field: ResponseField,
        recordSet: Map<String, Any>
    ): CacheKey =
        // No cache keys: nested objects are cached inline within the record that contains them.
        CacheKey.NO_KEY

    // With NO_KEY here, field arguments never resolve straight to a cached record, so every query
    // reads through its own cached path.
    override fun fromFieldArguments(
        field: ResponseField,
        variables: Operation.Variables
    ): CacheKey = CacheKey.NO_KEY
}
