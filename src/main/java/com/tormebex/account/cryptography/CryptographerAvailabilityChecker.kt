package com.tormebex.account.cryptography

import com.tormebex.crypto.CryptographerAvailability

/**
 * Implementation of [AvailabilityChecker] which delegates the calls to Cryptographer.
 */
class CryptographerAvailabilityChecker(
    private val cryptographer: CryptographerAvailability
) : AvailabilityChecker {
    /**
     * Reads the flag on every call rather than caching it, so each check reflects the
     * cryptographer's current state.
     */
    override fun isAvailable(): Boolean = cryptographer.isAvailable
}
