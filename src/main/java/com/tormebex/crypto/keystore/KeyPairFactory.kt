/*
 * Declares a suspending source of key pairs; generate may return null or throw provider, algorithm
 * or parameter errors.
 */
package com.tormebex.crypto.keystore

import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

interface KeyPairFactory {
    @Throws(NoSuchProviderException::class, NoSuchAlgorithmException::class, InvalidAlgorithmParameterException::class)
    suspend fun generate(): KeyPair?
}
