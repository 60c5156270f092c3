/*
 * Exposes whether a usable cryptographer is currently in place.
 */
package com.tormebex.crypto

interface CryptographerAvailability {
    val isAvailable: Boolean
}
