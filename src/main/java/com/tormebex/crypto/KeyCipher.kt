/*
 * Produces a Cipher for one fixed mode by taking the matching key from the key manager and passing
 * mode and key to the cipher initializer. Every failure leaves as a CryptoException. When the
 * failure is a CryptoException or an InvalidKeyException, the key manager is asked to delete its
 * key before the error is thrown.
 */
package com.tormebex.crypto

import com.tormebex.crypto.config.CipherMode
import com.tormebex.crypto.config.KeyedMode
import java.security.InvalidKeyException
import java.security.KeyStoreException
import javax.crypto.Cipher

class KeyCipher(
    private val keyManager: KeyManager,
    private val cipherInitializer: CipherInitializer,
    private val mode: CipherMode
) : CipherProvider {

    private companion object;

    @Throws(CryptoException::class)
    override fun initCipher(): Cipher = try {
        val key = when (mode) {
            is CipherMode.Encrypt -> keyManager.keyToEncrypt
            is CipherMode.Decrypt -> keyManager.keyToDecrypt
        }
        cipherInitializer.init(KeyedMode(mode, key))

    } catch (exception: Exception) {
        // Catches every Exception, including those thrown by the key getters, so callers only ever
        // receive CryptoException.
        throw handleException(exception)
    }

    @Throws(CryptoException::class)
    private fun handleException(exception: Exception): Exception = when (exception) {
        is CryptoException, is InvalidKeyException -> try {
            keyManager.deleteKey()
            CryptoException("Could not initialize cipher", exception)
        } catch (exception: KeyStoreException) {
            CryptoException("Could not initialize cipher", exception)
        }

        else -> CryptoException("Could not initialize cipher", exception)
    }
}
