/*
 * Logger that discards every message at all levels, including errors with throwables. It is the
 * holder's default.
 */
package com.tormebex.nsdk.webview.logging

object NoOpLogger : Logger {
    override fun d(tag: String, message: String) = Unit
    override fun v(tag: String, message: String) = Unit
    override fun i(tag: String, message: String) = Unit
    override fun w(tag: String, message: String) = Unit
    override fun e(tag: String, message: String, throwable: Throwable?) = Unit
}
