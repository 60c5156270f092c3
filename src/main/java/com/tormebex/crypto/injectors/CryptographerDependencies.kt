/*
 * Top-level wiring functions that assemble the crypto objects: a lazily created shared state
 * holder, a cipher factory, a key provider backed by the Android key store, and a cryptographer
 * factory whose ciphers use the "RSA/NONE/PKCS1Padding" transformation. Every function except the
 * state holder accessor constructs new instances on each call, while the state holder is created
 * once and then reused.
 */
package com.tormebex.crypto.injectors

import android.content.Context
import com.tormebex.crypto.CipherInitializer
import com.tormebex.crypto.Cryptographer
import com.tormebex.crypto.CryptographerStateFactory
import com.tormebex.crypto.CryptographerStateHolder
import com.tormebex.crypto.KeyManager
import com.tormebex.crypto.factories.AndroidKeyProviderFactory
import com.tormebex.crypto.factories.CipherFactory
import com.tormebex.crypto.factories.CipherInstanceFactory
import com.tormebex.crypto.factories.CryptographerFactory
import com.tormebex.crypto.factories.Factory
import com.tormebex.crypto.factories.KeyProviderFactory
import com.tormebex.crypto.factories.KeyStoreFactory
import com.tormebex.crypto.keystore.KeyFactoryPublicKeyGenerator

/**
 * Kotlin's lazy is synchronized by default, so concurrent first callers still end up sharing a
 * single CryptographerStateFactory.
 */
private val stateRepositoryLazy = lazy<CryptographerStateHolder> { CryptographerStateFactory() }

val CRYPTOGRAPHER_STATE_REPOSITORY: CryptographerStateHolder
    get() = stateRepositoryLazy.value

fun cipherWrapperFactory(): Factory<String, CipherInitializer> = CipherInstanceFactory()

fun keyProviderFactory(context: Context): KeyProviderFactory =
        AndroidKeyProviderFactory(KeyStoreFactory(),
                                  keyPairGeneratorWrapper(context),
                                  KeyFactoryPublicKeyGenerator(),
                                  60000L)

fun cryptographerFactory(): Factory<KeyManager, Cryptographer> =
        CryptographerFactory(CipherFactory(
                cipherWrapperFactory(),
                "RSA/NONE/PKCS1Padding"))
