/*
 * Picks the key-pair spec initializer by platform level: API 23 (M) and above use
 * KeyGenParameterSpecInitializer, while older devices use LegacyKeySpecInitializer, which needs
 * the context. Either one feeds KeyStoreKeyPairGenerator.
 */
package com.tormebex.crypto.injectors

import android.content.Context
import android.os.Build
import com.tormebex.crypto.keystore.KeyGenParameterSpecInitializer
import com.tormebex.crypto.keystore.KeyPairFactory
import com.tormebex.crypto.keystore.KeyStoreKeyPairGenerator
import com.tormebex.crypto.keystore.LegacyKeySpecInitializer

fun keyPairGeneratorWrapper(context: Context): KeyPairFactory =
        KeyStoreKeyPairGenerator(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) KeyGenParameterSpecInitializer() else LegacyKeySpecInitializer(context))
