/*
 * A Logger that discards every call: each method body is empty, so it serves as LoggerHolder's
 * default output.
 */
package com.tormebex.nsdk.ota.logging2

import com.tormebex.nsdk.ota.logging.Logger

internal object NoOpLogger : Logger {
    /**
     * The throwable is dropped too, never rethrown.
     */
    override fun e(tag: String, message: String, throwable: Throwable) {
    }

    override fun e(tag: String, message: String) {
    }

    override fun w(tag: String, message: String) {
    }

    override fun d(tag: String, message: String) {
    }

    override fun v(tag: String, message: String) {
    }

    override fun i(tag: String, message: String) {
    }
}
