package com.tormebex.nsdk.logger.a

/**
 * Turns one entry into the single line text a handler writes out.
 */
interface Formatter2 {
    fun format(entry: LogEntry): String
}
