/*
 * Thin KeyStoreAccessor adapter that forwards loading, key and certificate lookup, and entry
 * deletion to a java.security.KeyStore.
 */
package com.tormebex.crypto.keystore

import java.security.Key
import java.security.KeyStore
import java.security.cert.Certificate

internal class KeyStoreWrapper(private val keyStore: KeyStore): KeyStoreAccessor {
    /**
     * KeyStore refuses lookups until it has been loaded, so this must run before the other calls.
     */
    override fun load(param: KeyStore.LoadStoreParameter?) = keyStore.load(param)

    override fun getKey(alias: String, password: CharArray?): Key? = keyStore.getKey(alias, password)

    override fun getCertificate(alias: String): Certificate = keyStore.getCertificate(alias)

    override fun deleteEntry(alias: String) = keyStore.deleteEntry(alias)
}
