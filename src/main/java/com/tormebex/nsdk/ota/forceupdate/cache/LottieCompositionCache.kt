/*
 * Holds up to three Lottie compositions keyed by integer id in an LRU cache; adding a fourth
 * evicts the least recently used one.
 */
package com.tormebex.nsdk.ota.forceupdate.cache

import androidx.collection.LruCache
import com.airbnb.lottie.LottieComposition

/**
 * Simple Lottie composition cache
 */
internal object LottieCompositionCache {

    private const val MAX_COMPOSITION_CACHE_SIZE = 3

    private val compositionCache = LruCache<Int, LottieComposition>(MAX_COMPOSITION_CACHE_SIZE)

    /**
     * Throws IllegalArgumentException when the id was never stored or has since been evicted.
     */
    operator fun get(id: Int): LottieComposition = requireNotNull(compositionCache[id])

    operator fun set(id: Int, value: LottieComposition) {
        compositionCache.put(id, value)
    }

    fun remove(id: Int) {
        compositionCache.remove(id)
    }

    fun clear() {
        compositionCache.evictAll()
    }

}
