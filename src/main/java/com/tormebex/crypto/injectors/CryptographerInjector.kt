/*
 * Supplies a Cryptographer built on the shared state holder, so every instance works against the
 * same cryptographer state.
 */
package com.tormebex.crypto.injectors

import com.tormebex.crypto.Cryptographer
import com.tormebex.crypto.CryptographerStateRepositoryCryptographer

object CryptographerInjector {

    @JvmStatic
    fun cryptographer(): Cryptographer = CryptographerStateRepositoryCryptographer(CRYPTOGRAPHER_STATE_REPOSITORY)
}
