/*
 * Adapts a java.security.KeyPair to AsymmetricKeyPair, reading each key from the wrapped pair on
 * every access.
 */
package com.tormebex.crypto.keystore

import java.security.KeyPair
import java.security.PrivateKey
import java.security.PublicKey

class KeyPairWrapper(private val keyPair: KeyPair): AsymmetricKeyPair {

    override val public: PublicKey
        get() = keyPair.public

    override val private: PrivateKey
        get() = keyPair.private
}
