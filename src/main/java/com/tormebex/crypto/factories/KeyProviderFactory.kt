package com.tormebex.crypto.factories

import com.tormebex.crypto.KeyManager

/**
 * Suspending because creating the key manager may involve slow work such as key generation.
 */
interface KeyProviderFactory {

    /**
     * Creates the key manager
     * @return the key manager created
     */
    suspend fun create(): KeyManager
}
