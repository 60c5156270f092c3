/*
 * Computes a SHA-1 digest of a string's UTF-8 bytes and returns it as lowercase hexadecimal text.
 */
package com.tormebex.registration.hashing

import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Sha1Hasher {
    fun toSha(value: String): String {
        try {
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(value.toByteArray(StandardCharsets.UTF_8))
            // The bytes are read as a positive number, so leading zero bytes are not padded and
            // the text can be shorter than 40 characters.
            return BigInteger(1, digest.digest()).toString(16)
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }

    }
}
