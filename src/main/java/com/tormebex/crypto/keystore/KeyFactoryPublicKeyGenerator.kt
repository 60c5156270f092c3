/*
 * Rebuilds a PublicKey from an algorithm name and X.509-encoded bytes, using the JCA KeyFactory
 * for that algorithm.
 */
package com.tormebex.crypto.keystore

import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

class KeyFactoryPublicKeyGenerator: PublicKeyGenerator {

    override fun generatePublic(algorithm: String, encoded: ByteArray): PublicKey =
        KeyFactory.getInstance(algorithm).generatePublic(X509EncodedKeySpec(encoded))
}
