/*
 * Formats each LogEntry and writes the text to Logcat at the level that matches its severity,
 * through an AndroidLogApi that can be replaced.
 */
package com.tormebex.nsdk.logger.logcat

import com.tormebex.nsdk.logger.core.Formatter
import com.tormebex.nsdk.logger.core.LogEntry
import com.tormebex.nsdk.logger.core.LogHandler
import com.tormebex.nsdk.logger.formatter.DefaultFormatter
import com.tormebex.nsdk.logger.severity.LogSeverity

class LogcatHandler(
        var formatter: Formatter = DefaultFormatter,
        private val log: AndroidLogApi = AndroidLog): LogHandler {
    override fun handle(entry: LogEntry) {
        val formatted = formatter.format(entry)
        // The when covers all six severities. The entry's tag is also the Logcat tag, so with
        // DefaultFormatter the tag shows both as the tag and inside the message.
        when (entry.severity) {
            LogSeverity.VERBOSE -> log.v(entry.tag, formatted)
            LogSeverity.DEBUG -> log.d(entry.tag, formatted)
            LogSeverity.INFO -> log.i(entry.tag, formatted)
            LogSeverity.WARNING -> log.w(entry.tag, formatted)
            LogSeverity.ERROR -> log.e(entry.tag, formatted)
            LogSeverity.WTF -> log.wtf(entry.tag, formatted)
        }
    }
}
