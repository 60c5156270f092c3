/*
 * Builds a KeyManager backed by the Android key store entry under the alias whAlias, generating a
 * key pair only when no key is stored there yet. Key generation runs under a coroutine timeout, so
 * a slow generator cancels creation instead of suspending indefinitely. Any exception in these
 * steps, including the timeout's, surfaces as CryptoException.
 */
package com.tormebex.crypto.factories

import android.util.Log
import com.tormebex.crypto.CryptoException
import com.tormebex.crypto.KeyManager
import com.tormebex.crypto.keystore.KeyPairCipherKey
import com.tormebex.crypto.keystore.KeyPairFactory
import com.tormebex.crypto.keystore.KeyPairWrapper
import com.tormebex.crypto.keystore.KeyStoreAccessor
import com.tormebex.crypto.keystore.KeyStoreKeyEntry
import com.tormebex.crypto.keystore.PublicKeyGenerator
import java.security.KeyPair
import kotlinx.coroutines.withTimeout

internal class AndroidKeyProviderFactory(
    private val keyStoreFactory: Factory<String, KeyStoreAccessor>,
    private val keyGenerator: KeyPairFactory,
    private val keyParams: PublicKeyGenerator,
    private val timeoutMillis: Long
) : KeyProviderFactory {
    override suspend fun create(): KeyManager = try {
        // The store must be loaded before getKey can be called; null passes no load parameters.
        val keyStore = keyStoreFactory.create("AndroidKeyStore").also { it.load(null) }
        // When a key already exists, keyPair stays null and the entry gets a KeyPairCipherKey with
        // no wrapper.
        val keyPair: KeyPair? = if (keyStore.getKey("whAlias", null) == null) {
            Log.v(TAG, "No aliases found, generating key")
            withTimeout(timeoutMillis) {
                keyGenerator.generate()
            }.also {
                Log.i(TAG, "done generating key")
            }
        } else null

        KeyStoreKeyEntry(
            "whAlias",
            keyParams,
            keyStore,
            KeyPairCipherKey(keyPair?.let { KeyPairWrapper(it) })
        )
    } catch (e: Exception) {
        Log.v(TAG, "Failed to create key store provider")
        throw CryptoException("Failed to create key store provider", e)
    }

    private companion object {
        val TAG: String = AndroidKeyProviderFactory::class.java.simpleName
    }
}
