/*
 * Configures a caller-supplied KeyPairGenerator with a KeyGenParameterSpec, for API level M and
 * later. The generator is ready to produce the pair once initialize returns. The pair may encrypt
 * and decrypt and uses SHA-256 or SHA-512 digests, PKCS#1 padding and a 2048-bit size. Its
 * certificate has serial number one and is valid between the two given dates.
 */
package com.tormebex.crypto.keystore

import android.annotation.TargetApi
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.tormebex.crypto.config.CertificateInfo
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.util.Date

@TargetApi(Build.VERSION_CODES.M)
class KeyGenParameterSpecInitializer : KeySpecInitializer {
    @Throws(InvalidAlgorithmParameterException::class)
    override fun initialize(keyPairGenerator: KeyPairGenerator,
                            keyValidityStartTime: Date,
                            keyValidityEndTime: Date) {
        val spec = KeyGenParameterSpec.Builder("whAlias",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setCertificateSubject(CertificateInfo.CERTIFICATE_SUBJECT)
                .setCertificateSerialNumber(BigInteger.ONE)
                .setKeyValidityStart(keyValidityStartTime)
                .setKeyValidityEnd(keyValidityEndTime)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setKeySize(2048)
                .build()
        // The spec must be applied before the generator produces a pair; a spec the provider
        // rejects surfaces as InvalidAlgorithmParameterException.
        keyPairGenerator.initialize(spec)
    }
}
