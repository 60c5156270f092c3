/*
 * Either wraps a Cryptographer instance or is the single None case.
 */
package com.tormebex.crypto.config

import com.tormebex.crypto.Cryptographer

sealed class CryptographerSource {
    class Wrapped(val cryptographer: Cryptographer) : CryptographerSource()
    object None : CryptographerSource()
}
