/*
 * Failure type for crypto operations; both the message and the cause are optional.
 */
package com.tormebex.crypto

class CryptoException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
