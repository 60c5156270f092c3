/*
 * In-memory holder of the cryptographer state, which starts as None until a source is assigned.
 */
package com.tormebex.crypto

import com.tormebex.crypto.config.CryptographerSource

class CryptographerStateFactory : CryptographerStateHolder {

    private var state: CryptographerSource = CryptographerSource.None
    override var cryptographerState: CryptographerSource
        get() = state
        set(value) {
            state = value
        }
}
