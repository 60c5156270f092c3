/*
 * Creates a KeyCipher for a given key manager and mode, obtaining a cipher for the fixed
 * transformation from the injected factory.
 */
package com.tormebex.crypto.factories

import com.tormebex.crypto.CipherInitializer
import com.tormebex.crypto.CipherProvider
import com.tormebex.crypto.CryptoException
import com.tormebex.crypto.KeyCipher
import com.tormebex.crypto.config.CipherConfig
import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException

internal class CipherFactory(
    private val cipherInstanceFactory: Factory<String, CipherInitializer>,
    private val transformation: String
) : Factory<CipherConfig, CipherProvider> {
    override fun create(input: CipherConfig): CipherProvider = try {
        val cipher = cipherInstanceFactory.create(transformation)
        KeyCipher(input.keyProvider, cipher, input.cipherMode)
    } catch (e : Exception) {
        // An unknown algorithm or padding becomes CryptoException; all other exceptions, including
        // any from KeyCipher, propagate unchanged.
        if (e is NoSuchAlgorithmException || e is NoSuchPaddingException)
            throw CryptoException("Failure initializing the Cipher", e)
        else throw e
    }
}
