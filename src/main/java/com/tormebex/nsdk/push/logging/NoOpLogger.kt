/*
 * Discards every message passed to each of its Logger overrides, including the error overload that
 * takes a throwable.
 */
package com.tormebex.nsdk.push.logging

object NoOpLogger : Logger {

    override fun e(tag: String, message: String) {}

    override fun e(tag: String, message: String, throwable: Throwable) {}

    override fun w(tag: String, message: String) {}

    override fun i(tag: String, message: String) {}

    override fun d(tag: String, message: String) {}

    override fun v(tag: String, message: String) {}
}
