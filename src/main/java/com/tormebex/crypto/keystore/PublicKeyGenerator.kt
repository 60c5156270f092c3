/*
 * Contract for rebuilding a PublicKey from an algorithm name and its encoded bytes.
 */
package com.tormebex.crypto.keystore

import java.security.PublicKey

interface PublicKeyGenerator {
    fun generatePublic(algorithm: String, encoded: ByteArray): PublicKey
}
