/*
 * Exposes the private and public halves of an asymmetric key pair.
 */
package com.tormebex.crypto.keystore

import java.security.PrivateKey
import java.security.PublicKey

interface AsymmetricKeyPair {
    val `private`: PrivateKey
    val `public`: PublicKey
}
