package com.tormebex.nsdk.logger.a

/**
 * Receives each entry that is to be written somewhere.
 */
interface Handler2 {
    fun handle(entry: LogEntry)
}
