/*
 * Sends push logging calls to the global LogManager logger and reports handled exceptions to
 * Crittercism. The init block runs on the first access to the object. It disables logging, sets
 * the minimum severity to DEBUG and makes WebView debugging follow that switch. setup registers
 * this object with LoggerSetup. Only when PUSH is among the given components does it also install
 * itself as the LoggerLocator logger.
 */
package com.tormebex.logger.app

import unnamed.AppLogger as LoggerSetup
import android.webkit.WebView
import com.crittercism.app.Crittercism
import com.tormebex.logger.components.LoggingComponent
import com.tormebex.logger.push.PushLogger
import com.tormebex.nsdk.logger.logger.Logger2
import com.tormebex.nsdk.logger.manager.LogManager
import com.tormebex.nsdk.logger.severity.LogSeverity
import com.tormebex.nsdk.push.logging.LoggerLocator
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.io.use

@Suppress("UnsafeCallOnNullableType", "MaxLineLength")
object AppLogger : PushLogger {

    init {
        LogManager.enabled = false
        LogManager.global.minimumSeverity = LogSeverity.DEBUG
        // WebView remote debugging follows the logging switch, so it stays off while logging is.
        WebView.setWebContentsDebuggingEnabled(LogManager.enabled)
    }

    /**
     * Resolved lazily on the first log call, which comes after init has configured
     * LogManager.global.
     */
    private val logger: Logger2 by lazy { LogManager.global }

    override fun v(tag: String, message: String) {
        logger.v(tag, message)
    }

    override fun d(tag: String, message: String) {
        logger.d(tag, message)
    }

    override fun i(tag: String, message: String) {
        logger.i(tag, message)
    }

    override fun w(tag: String, message: String) {
        logger.w(tag, message)
    }

    override fun e(tag: String, message: String) {
        logger.e(tag, message)
    }

    override fun e(tag: String, message: String, throwable: Throwable) {
        // The stack trace is appended after a newline because the underlying e call takes text
        // only. The throwable is then reported separately to Crittercism.
        logger.e(tag, message + "\n" + throwable.stackTraceToString())
        Crittercism.logHandledException(throwable)
    }

    /**
     * Prints the trace through a PrintWriter into a StringWriter. The flush makes sure all text
     * reaches the StringWriter before toString reads it.
     */
    private fun Throwable.stackTraceToString(): String =
        StringWriter()
            .use { sw ->
                PrintWriter(sw).use { pw -> printStackTrace(pw); pw.flush() }
                sw.toString()
            }

    fun setup(vararg enabledComponents: LoggingComponent) {
        LoggerSetup.setupAppLogger(this)
        // Passing WEB, GEO or LOGIN without PUSH leaves LoggerLocator unchanged.
        if (LoggingComponent.PUSH in enabledComponents) {
            LoggerLocator.logger = this
        }
    }
}
