/*
 * Serves the encryption and decryption keys for one key-store alias, falling back to another
 * KeyManager when the key-store lookup throws. Both keys are looked up again on every access. If
 * both paths fail, a CryptoException is thrown carrying the fallback's error as its cause.
 */
package com.tormebex.crypto.keystore

import arrow.core.Try
import arrow.core.recoverWith
import com.tormebex.crypto.CryptoException
import com.tormebex.crypto.KeyManager
import java.security.Key
import java.security.PublicKey

internal class KeyStoreKeyEntry(
        private val alias: String,
        private val publicKeyGenerator: PublicKeyGenerator,
        private val keyStoreAccess: KeyStoreAccessor,
        private val fallbackKeyEntry: KeyManager): KeyManager {

    /**
     * Any exception from the certificate lookup or from rebuilding the key through
     * publicKeyGenerator triggers the fallback, whose key is rebuilt the same way.
     */
    override val keyToEncrypt: Key
        get() =
            Try { publicKeyOf(keyStoreAccess.getCertificate(alias).publicKey) }
                    .recoverWith { Try { publicKeyOf(fallbackKeyEntry.keyToEncrypt) } }
                    .fold({ throw CryptoException("Could not get the key to encrypt", it) }, { it })

    // Rebuilds the public key from the given key's algorithm and encoded form
    private fun publicKeyOf(key: Key): PublicKey = publicKeyGenerator.generatePublic(key.algorithm, key.encoded)

    /**
     * The !! turns a null key for the alias into an exception, so the fallback is tried; no
     * password is passed.
     */
    override val keyToDecrypt: Key
        get() =
            Try { keyStoreAccess.getKey(alias, null)!! }
                .recoverWith { Try { fallbackKeyEntry.keyToDecrypt } }
                .fold({ throw CryptoException("Could not get the key to decrypt", it) }, { it })

    override fun deleteKey() = keyStoreAccess.deleteEntry(alias)
}
