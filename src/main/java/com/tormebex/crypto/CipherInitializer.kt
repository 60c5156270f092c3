/*
 * Contract for preparing a Cipher for one mode and key, failing with CryptoException or
 * InvalidKeyException.
 */
package com.tormebex.crypto

import com.tormebex.crypto.config.KeyedMode
import java.security.InvalidKeyException
import javax.crypto.Cipher

interface CipherInitializer {
    @Throws(CryptoException::class, InvalidKeyException::class)
    fun init(keyedMode: KeyedMode): Cipher
}
