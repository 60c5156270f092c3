package com.tormebex.nsdk.logger.c

import com.tormebex.nsdk.logger.a.Formatter2
import com.tormebex.nsdk.logger.a.LogEntry

/**
 * Example: tag "Net", severity INFO, message "ok" gives "[Net] [INFO] [<thread toString>] - ok".
 */
object DefaultFormatter : Formatter2 {
    override fun format(entry: LogEntry): String {
            return "[${entry.tag}] [${entry.severity.name}] [${entry.thread}] - ${entry.message}"
    }

}
