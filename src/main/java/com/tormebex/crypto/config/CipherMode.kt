/*
 * Limits modes to encrypt and decrypt, each holding the matching Cipher constant in value.
 */
package com.tormebex.crypto.config

import javax.crypto.Cipher

sealed class CipherMode(val value: Int) {
    /**
     * Encrypt mode
     */
    object Encrypt : CipherMode(Cipher.ENCRYPT_MODE)

    /**
     * Decrypt mode
     */
    object Decrypt : CipherMode(Cipher.DECRYPT_MODE)
}
