/*
 * Carries the key manager and mode CipherFactory hands to KeyCipher.
 */
package com.tormebex.crypto.config

import com.tormebex.crypto.KeyManager

internal class CipherConfig(val keyProvider: KeyManager, val cipherMode: CipherMode)
