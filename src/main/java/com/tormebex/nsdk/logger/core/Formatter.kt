/*
 * Implementations decide how a LogEntry's fields are laid out.
 */
package com.tormebex.nsdk.logger.core

/**
 * Turns one entry into the single line text a handler writes out.
 */
interface Formatter {
    fun format(entry: LogEntry): String
}
