/*
 * Suspending contract that produces the CryptographerSource stored as the shared state.
 */
package com.tormebex.crypto

import com.tormebex.crypto.config.CryptographerSource

interface CryptographerInitializer {
    suspend fun initialize(): CryptographerSource
}
