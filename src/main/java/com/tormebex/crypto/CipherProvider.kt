/*
 * Contract for obtaining a ready-to-use Cipher, reporting failure as CryptoException.
 */
package com.tormebex.crypto

import javax.crypto.Cipher

interface CipherProvider {
    @Throws(CryptoException::class)
    fun initCipher(): Cipher
}
