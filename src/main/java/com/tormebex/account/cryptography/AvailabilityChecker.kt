package com.tormebex.account.cryptography

/**
 * Checks if a library is available to be used.
 */
interface AvailabilityChecker {
    /**
     * Checks if the library is available.
     * @return true if library is available, false if not
     */
    fun isAvailable(): Boolean
}
