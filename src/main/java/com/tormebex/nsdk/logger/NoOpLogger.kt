/*
 * Provides a LogSink whose five severity methods all ignore their tag and message, so every call
 * is discarded.
 */
package com.tormebex.nsdk.logger

object NoOpLogger : LogSink {
    override fun v(tag: String, message: String) {}
    override fun d(tag: String, message: String) {}
    override fun i(tag: String, message: String) {}
    override fun w(tag: String, message: String) {}
    override fun e(tag: String, message: String) {}
}
