/*
 * Renders an entry as its tag, severity name and thread in brackets, followed by a dash and the
 * message.
 */
package com.tormebex.nsdk.logger.formatter

import com.tormebex.nsdk.logger.core.Formatter
import com.tormebex.nsdk.logger.core.LogEntry

object DefaultFormatter : Formatter {
    override fun format(entry: LogEntry): String {
            return "[${entry.tag}] [${entry.severity.name}] [${entry.thread}] - ${entry.message}"
    }

}
