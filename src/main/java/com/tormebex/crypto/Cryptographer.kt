/*
 * Contract for string encryption and decryption; both directions report failure as
 * CryptoException.
 */
package com.tormebex.crypto

interface Cryptographer {
    @Throws(CryptoException::class)
    fun encrypt(stringToEncrypt: String): String

    @Throws(CryptoException::class)
    fun decrypt(encryptedString: String): String
}
