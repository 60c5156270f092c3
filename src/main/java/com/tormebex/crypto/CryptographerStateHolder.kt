/*
 * Mutable slot for the current CryptographerSource, read and written by the crypto classes.
 */
package com.tormebex.crypto

import com.tormebex.crypto.config.CryptographerSource

interface CryptographerStateHolder {
    var cryptographerState: CryptographerSource
}
