/*
 * Marks a failed license parse while keeping the underlying exception as its cause.
 */
package com.tormebex.nsdk.attribution.parser

internal class ParserException(message: String, cause: Throwable) : RuntimeException(message, cause)
