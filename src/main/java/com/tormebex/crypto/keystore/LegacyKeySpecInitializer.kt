/*
 * Configures a KeyPairGenerator with the older KeyPairGeneratorSpec, built from an Android
 * Context. It sets the same alias, certificate subject, serial number one, validity dates and
 * 2048-bit size as KeyGenParameterSpecInitializer. It sets no purposes, digests or paddings.
 */
package com.tormebex.crypto.keystore

import android.content.Context
import android.security.KeyPairGeneratorSpec
import com.tormebex.crypto.config.CertificateInfo
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.util.Date

class LegacyKeySpecInitializer(private val context: Context) : KeySpecInitializer {
    @Throws(InvalidAlgorithmParameterException::class)
    override fun initialize(keyPairGenerator: KeyPairGenerator,
                            keyValidityStartTime: Date,
                            keyValidityEndTime: Date) {
        val spec = KeyPairGeneratorSpec.Builder(context)
                .setAlias("whAlias")
                .setSubject(CertificateInfo.CERTIFICATE_SUBJECT)
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(keyValidityStartTime)
                .setEndDate(keyValidityEndTime)
                .setKeySize(2048)
                .build()
        // The generator must come from a provider that accepts this spec type; otherwise
        // initialize throws InvalidAlgorithmParameterException.
        keyPairGenerator.initialize(spec)
    }
}
