/*
 * Generates an RSA key pair inside the AndroidKeyStore provider. The injected initializer first
 * configures the generator with a validity window running from now to 100 years ahead.
 */
package com.tormebex.crypto.keystore

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Calendar
import java.util.GregorianCalendar

internal class KeyStoreKeyPairGenerator(private val keyPairInitializer: KeySpecInitializer) : KeyPairFactory {

    override suspend fun generate(): KeyPair = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore").apply {
            val start = GregorianCalendar()
            val end = GregorianCalendar().apply { add(Calendar.YEAR, 100) }
                keyPairInitializer.initialize(this, start.time, end.time)
            }.run { generateKeyPair() }
}
