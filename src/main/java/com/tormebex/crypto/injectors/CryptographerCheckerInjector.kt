/*
 * Supplies a CryptographerAvailability checker built on the one shared state holder from
 * CRYPTOGRAPHER_STATE_REPOSITORY.
 */
package com.tormebex.crypto.injectors

import com.tormebex.crypto.CryptographerAvailability
import com.tormebex.crypto.CryptographerStateChecker

object CryptographerCheckerInjector {

    @JvmStatic
    fun cryptographerChecker(): CryptographerAvailability = CryptographerStateChecker(CRYPTOGRAPHER_STATE_REPOSITORY)
}
