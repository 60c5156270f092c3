/*
 * A Logger that discards every message at every level, including errors with a throwable.
 */
package com.tormebex.nsdk.geolocation.logging

object NoOpLogger : Logger {
    override fun v(tag: String, message: String) = Unit
    override fun d(tag: String, message: String) = Unit
    override fun i(tag: String, message: String) = Unit
    override fun w(tag: String, message: String) = Unit
    override fun e(tag: String, message: String) = Unit
    override fun e(tag: String, message: String, throwable: Throwable) = Unit
}
