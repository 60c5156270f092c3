/*
 * Adapts an optional key pair to KeyManager: the public key encrypts and the private key decrypts.
 */
package com.tormebex.crypto.keystore

import com.tormebex.crypto.CryptoException
import com.tormebex.crypto.KeyManager
import java.security.Key

class KeyPairCipherKey(private val keyPair: AsymmetricKeyPair?) : KeyManager {

    private companion object {}

    /**
     * A null pair is accepted at construction; each read of either key then throws
     * CryptoException.
     */
    override val keyToEncrypt: Key get() = keyPair?.public ?: throw CryptoException("Key pair not available")

    override val keyToDecrypt: Key get() = keyPair?.private ?: throw CryptoException("Key pair not available")

    override fun deleteKey() {
        //no op
    }
}
