/*
 * Keeps one process-wide, replaceable LogSink, which starts as the discarding NoOpLogger.
 */
package com.tormebex.nsdk.logger.holder

import com.tormebex.nsdk.logger.LogSink
import com.tormebex.nsdk.logger.NoOpLogger

object LoggerHolder {
    var logger: LogSink = NoOpLogger
}
