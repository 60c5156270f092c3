/*
 * Builds a key-store cryptographer initializer from a new key provider and a new cryptographer
 * factory, both taken from the shared dependency functions.
 */
package com.tormebex.crypto.injectors

import android.content.Context
import com.tormebex.crypto.CryptographerInitializer
import com.tormebex.crypto.keystore.KeyStoreCryptographerInitializer

fun cryptographerInitializer(context: Context):CryptographerInitializer = KeyStoreCryptographerInitializer(
        keyProvider = keyProviderFactory(context),
        cryptographerFactory = cryptographerFactory())
