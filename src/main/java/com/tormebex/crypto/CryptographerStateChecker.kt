/*
 * Reports availability by checking, on every read, whether the held state is a Wrapped source; any
 * other state counts as unavailable.
 */
package com.tormebex.crypto

import com.tormebex.crypto.config.CryptographerSource

class CryptographerStateChecker(
    private val stateHolder: CryptographerStateHolder
) : CryptographerAvailability {

    override val isAvailable: Boolean
        get() = stateHolder.cryptographerState is CryptographerSource.Wrapped
}
