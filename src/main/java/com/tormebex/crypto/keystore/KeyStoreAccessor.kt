/*
 * Wraps the key store operations the crypto code needs: reading a certificate or key by alias,
 * deleting an entry by alias, and loading the store.
 */
package com.tormebex.crypto.keystore

import java.io.IOException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.Certificate
import java.security.cert.CertificateException

interface KeyStoreAccessor {
    @Throws(KeyStoreException::class)
    fun getCertificate(alias: String): Certificate
    /**
     * The result may be null, and so may the password.
     */
    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class)
    fun getKey(alias: String, password: CharArray?): Key?
    @Throws(KeyStoreException::class)
    fun deleteEntry(alias: String)
    /**
     * With java.security.KeyStore, load must come before the other calls, or they throw
     * KeyStoreException.
     */
    @Throws(IllegalArgumentException::class, IOException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun load(param: KeyStore.LoadStoreParameter?)
}
