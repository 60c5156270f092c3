/*
 * Called once per entry; implementations choose where the entry goes.
 */
package com.tormebex.nsdk.logger.core

/**
 * Receives each entry that is to be written somewhere.
 */
interface Handler {
    fun handle(entry: LogEntry)
}
