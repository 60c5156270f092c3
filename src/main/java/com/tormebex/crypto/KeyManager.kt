/*
 * Supplies separate keys for decryption and encryption, and can delete its key, which KeyCipher
 * does after certain init failures.
 */
package com.tormebex.crypto

import java.security.Key
import java.security.KeyStoreException

interface KeyManager {

    @get:Throws(CryptoException::class)
    val keyToDecrypt: Key

    @get:Throws(CryptoException::class)
    val keyToEncrypt: Key

    @Throws(KeyStoreException::class)
    fun deleteKey()
}
