/*
 * Holds one log record: the message, its severity, when it was created, a tag and the thread that
 * built it, with the last three defaulted at construction.
 */
package com.tormebex.nsdk.logger.core

import com.tormebex.nsdk.logger.severity.LogSeverity
import java.util.Date

class LogEntry(
        val message: String,
        val severity: LogSeverity,
        val timestamp: Date = Date(),
        val tag: String = "Logger",
        val thread: Thread = Thread.currentThread()
) {
    /**
     * Equality compares message, severity, tag and thread but not timestamp, so two entries
     * differing only in creation time are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogEntry

        if (message != other.message) return false
        if (severity != other.severity) return false
        if (tag != other.tag) return false
        if (thread != other.thread) return false

        return true
    }

    /**
     * Hashes exactly the four fields equals compares, leaving timestamp out, which keeps equal
     * entries at equal hash codes.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + severity.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + thread.hashCode()
        return result
    }


}
