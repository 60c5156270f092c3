/*
 * Produces a SealedObjectCryptographer from one key manager by building separate encrypt and
 * decrypt ciphers through the cipher factory and initialising both before wrapping them.
 */
package com.tormebex.crypto.factories

import com.tormebex.crypto.CipherProvider
import com.tormebex.crypto.CryptoException
import com.tormebex.crypto.KeyManager
import com.tormebex.crypto.Cryptographer
import com.tormebex.crypto.config.CipherConfig
import com.tormebex.crypto.config.CipherMode
import com.tormebex.crypto.keystore.SealedObjectCryptographer

internal class CryptographerFactory(
    private val cipherFactory: Factory<CipherConfig, CipherProvider>
) : Factory<KeyManager, Cryptographer> {

    override fun create(input: KeyManager): Cryptographer = try {
        val encryptor = cipherFactory.create(CipherConfig(input, CipherMode.Encrypt))
        val decryptor = cipherFactory.create(CipherConfig(input, CipherMode.Decrypt))
        // Initialisation happens before the cryptographer exists, so any init failure prevents it
        // from being returned.
        encryptor.initCipher()
        decryptor.initCipher()
        SealedObjectCryptographer(encryptor, decryptor)
    } catch (e: Exception) {
        // CryptoException from creating or initialising either cipher becomes
        // IllegalStateException; other exceptions pass through unchanged.
        when (e) {
            is CryptoException -> throw IllegalStateException("Failure initializing the keystore", e)
            else -> throw e
        }
    }
}
