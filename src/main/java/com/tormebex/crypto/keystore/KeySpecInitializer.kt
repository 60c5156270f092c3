/*
 * Declares one step: configure a KeyPairGenerator with a spec valid from the start date to the end
 * date.
 */
package com.tormebex.crypto.keystore

import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.util.Date

interface KeySpecInitializer {
    @Throws(InvalidAlgorithmParameterException::class)
    fun initialize(
            keyPairGenerator: KeyPairGenerator,
            keyValidityStartTime: Date,
            keyValidityEndTime: Date)
}
