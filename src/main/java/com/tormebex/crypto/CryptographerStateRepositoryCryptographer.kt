/*
 * Delegates encryption and decryption to whichever cryptographer the state holder currently wraps.
 * It looks that cryptographer up on every call, so a later state change takes effect on the next
 * operation.
 */
package com.tormebex.crypto

import com.tormebex.crypto.config.CryptographerSource

class CryptographerStateRepositoryCryptographer(
    private val dataSource: CryptographerStateHolder
) : Cryptographer {

    @Throws(CryptoException::class)
    override fun encrypt(stringToEncrypt: String): String = currentCryptographer().encrypt(stringToEncrypt)

    @Throws(CryptoException::class)
    override fun decrypt(encryptedString: String): String = currentCryptographer().decrypt(encryptedString)

    /**
     * Any state other than Wrapped, such as the initial None, makes both operations throw
     * CryptoException.
     */
    private fun currentCryptographer(): Cryptographer = when (val state = dataSource.cryptographerState) {
        is CryptographerSource.Wrapped -> state.cryptographer
        else -> throw CryptoException("Could not obtain cryptographer instance")
    }
}
