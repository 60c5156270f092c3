/*
 * Logger2 is a hierarchical logger: each level method wraps its message, severity and optional tag
 * in a LogEntry and passes it to dispatch. An entry is delivered only if this logger is enabled,
 * its severity meets the minimumSeverity of this logger and every ancestor, and every filter along
 * that parent chain accepts it. Delivery then walks from this logger up to the root and calls each
 * handler in list order. Filters, handlers and minimumSeverity are read at call time, so changes
 * apply from the next log call.
 */
package com.tormebex.nsdk.logger.logger

import com.tormebex.nsdk.logger.core.Filter
import com.tormebex.nsdk.logger.core.Handler
import com.tormebex.nsdk.logger.core.LogEntry
import com.tormebex.nsdk.logger.severity.LogSeverity
import com.tormebex.nsdk.logger.tag.TAG

class Logger2(
    internal val name: String,
    internal val parentLogger: Logger2?,
    val filters: MutableList<Filter> = mutableListOf(),
    var minimumSeverity: LogSeverity = LogSeverity.VERBOSE,
    val handlers: MutableList<Handler> = mutableListOf(),
    val enabled: Boolean = true
) {
    companion object {
        /**
         * Shared no-op logger: enabled is false, so dispatch drops every entry before any check
         * runs.
         */
        internal val disabledLogger = Logger2("", null, enabled = false)

        // Hands the entry to the handlers of the given logger and of every ancestor.
        private fun notifyHandlers(
            entry: LogEntry,
            logger: Logger2?
        ) {
            var currentLogger = logger
            // A do-while so the starting logger's handlers run first; a null start runs one empty
            // pass and stops.
            do {
                currentLogger?.handlers?.forEach {
                    it.handle(entry)
                }
                currentLogger = currentLogger?.parentLogger
            } while (currentLogger != null)
        }

        /**
         * Returns true for a null logger, which ends the recursive walks in isSeverityLoggable and
         * hasNoRejectedFilters at the root.
         */
        private fun checkChain(
            logger: Logger2?,
            entry: LogEntry,
            function: (logger: Logger2, entry: LogEntry) -> Boolean
        ): Boolean =
            logger?.let {
                function.invoke(logger, entry)
            } ?: true
    }

    fun v(message: String) {
        dispatch(LogEntry(message, LogSeverity.VERBOSE))
    }

    fun v(tag: String, message: String) {
        dispatch(LogEntry(message, LogSeverity.VERBOSE, tag = tag))
    }

    fun v(tag: TAG, message: String) {
        dispatch(LogEntry(message, LogSeverity.VERBOSE, tag = tag.name))
    }

    fun d(message: String) {
        dispatch(LogEntry(message, LogSeverity.DEBUG))
    }

    fun d(tag: String, message: String) {
        dispatch(LogEntry(message, LogSeverity.DEBUG, tag = tag))
    }

    fun d(tag: TAG, message: String) {
        dispatch(LogEntry(message, LogSeverity.DEBUG, tag = tag.name))
    }

    fun i(message: String) {
        dispatch(LogEntry(message, LogSeverity.INFO))
    }

    fun i(tag: String, message: String) {
        dispatch(LogEntry(message, LogSeverity.INFO, tag = tag))
    }

    fun i(tag: TAG, message: String) {
        dispatch(LogEntry(message, LogSeverity.INFO, tag = tag.name))
    }

    fun w(message: String) {
        dispatch(LogEntry(message, LogSeverity.WARNING))
    }

    fun w(tag: String, message: String) {
        dispatch(LogEntry(message, LogSeverity.WARNING, tag = tag))
    }

    fun w(tag: TAG, message: String) {
        dispatch(LogEntry(message, LogSeverity.WARNING, tag = tag.name))
    }

    fun e(message: String) {
        dispatch(LogEntry(message, LogSeverity.ERROR))
    }

    fun e(tag: String, message: String) {
        dispatch(LogEntry(message, LogSeverity.ERROR, tag = tag))
    }

    fun e(tag: TAG, message: String) {
        dispatch(LogEntry(message, LogSeverity.ERROR, tag = tag.name))
    }

    fun wtf(message: String) {
        dispatch(LogEntry(message, LogSeverity.WTF))
    }

    fun wtf(tag: String, message: String) {
        dispatch(LogEntry(message, LogSeverity.WTF, tag = tag))
    }

    fun wtf(tag: TAG, message: String) {
        dispatch(LogEntry(message, LogSeverity.WTF, tag = tag.name))
    }

    /**
     * Only this logger's enabled flag is checked; a disabled ancestor does not block entries
     * logged through a child, and its handlers still run.
     */
    private fun dispatch(entry: LogEntry) {
        if (enabled && isLoggable(entry)) {
            notifyHandlers(entry, this)
        }
    }

    private fun isLoggable(entry: LogEntry): Boolean {
        return isSeverityLoggable(this, entry)
            && hasNoRejectedFilters(this, entry)
    }

    /**
     * Compares by enum order; with child minimum DEBUG and parent WARNING, a DEBUG entry passes
     * the child but fails the parent, so it is dropped.
     */
    private fun isSeverityLoggable(
        logger: Logger2?,
        entry: LogEntry
    ): Boolean =
        checkChain(logger, entry) { log, e ->
            (e.severity >= log.minimumSeverity && isSeverityLoggable(log.parentLogger, e))
        }

    /**
     * Every filter on a logger is asked before moving to the parent, but the first logger with a
     * rejecting filter stops the walk up.
     */
    private fun hasNoRejectedFilters(
        logger: Logger2?,
        entry: LogEntry
    ): Boolean =
        checkChain(logger, entry) { log, e ->
            val rejectedFilters = log.filters
                .filterNot { it.shouldAccept(e) }
            (rejectedFilters.isEmpty() && hasNoRejectedFilters(log.parentLogger, e))
        }
}
