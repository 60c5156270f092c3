/*
 * Unlike the other loggers here, a single e method covers both cases, because throwable defaults
 * to null.
 */
package com.tormebex.nsdk.webview.logging

/**
 * Log sink of the web view package (LoggerHolder.logger); NoOpLogger is the default.
 */
interface Logger {
    fun d(tag: String, message: String)
    fun v(tag: String, message: String)
    fun i(tag: String, message: String)
    fun w(tag: String, message: String)
    fun e(tag: String, message: String, throwable: Throwable? = null)
}
