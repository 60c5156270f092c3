/*
 * Severity levels, declared from least to most severe; Logger2 compares them by this declaration
 * order.
 */
package com.tormebex.nsdk.logger.severity

enum class LogSeverity {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    WTF
}
