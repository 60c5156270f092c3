/*
 * Initializes the wrapped Cipher with the mode value and key from a KeyedMode, then returns that
 * same Cipher instance.
 */
package com.tormebex.crypto

import com.tormebex.crypto.config.KeyedMode
import java.security.InvalidKeyException
import javax.crypto.Cipher

class CipherAdapter(private val cipher: Cipher) : CipherInitializer {

    @Throws(InvalidKeyException::class)
    override fun init(keyedMode: KeyedMode): Cipher = cipher.apply {
        init(keyedMode.mode.value, keyedMode.key)
    }
}
