/*
 * Creates a cryptographer by asking the key provider for a key manager and handing it to the
 * cryptographer factory, then wraps the result as CryptographerSource.Wrapped. Every failure is
 * logged first. A CryptoException or IllegalStateException then becomes CryptographerSource.None,
 * while any other exception is rethrown to the caller.
 */
package com.tormebex.crypto.keystore

import android.util.Log
import com.tormebex.crypto.CryptoException
import com.tormebex.crypto.Cryptographer
import com.tormebex.crypto.CryptographerInitializer
import com.tormebex.crypto.KeyManager
import com.tormebex.crypto.config.CryptographerSource
import com.tormebex.crypto.factories.Factory
import com.tormebex.crypto.factories.KeyProviderFactory

internal class KeyStoreCryptographerInitializer(
        private val keyProvider: KeyProviderFactory,
        private val cryptographerFactory: Factory<KeyManager, Cryptographer>
): CryptographerInitializer {

    override suspend fun initialize(): CryptographerSource =
        try {
            CryptographerSource.Wrapped(cryptographerFactory.create(keyProvider.create()))

        } catch (exception: Exception) {
            Log.w(javaClass.simpleName, "Failed to initialize cryptographer", exception)
            if (exception is CryptoException || exception is java.lang.IllegalStateException) {
                CryptographerSource.None
            } else {
                throw exception
            }
        }
}
