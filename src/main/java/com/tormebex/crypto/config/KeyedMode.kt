package com.tormebex.crypto.config

import java.security.Key

/**
 * Cipher mode together with the key it is used with
 */
class KeyedMode(val mode: CipherMode, val key: Key)
