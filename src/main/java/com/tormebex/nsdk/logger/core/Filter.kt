/*
 * Declares one predicate that decides whether a given LogEntry should be accepted.
 */
package com.tormebex.nsdk.logger.core

interface Filter {
    fun shouldAccept(entry: LogEntry): Boolean
}
