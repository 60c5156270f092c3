@file:JvmName("CryptographerCheckerFactory")

package com.tormebex.account.cryptography.injection

import com.tormebex.account.cryptography.AvailabilityChecker
import com.tormebex.account.cryptography.CryptographerAvailabilityChecker
import com.tormebex.crypto.injectors.CryptographerCheckerInjector

/**
 * Returns instance of [CryptographerAvailabilityChecker] class as the implementation of [AvailabilityChecker].
 */
fun cryptographerChecker(): AvailabilityChecker =
    CryptographerAvailabilityChecker(CryptographerCheckerInjector.cryptographerChecker())
