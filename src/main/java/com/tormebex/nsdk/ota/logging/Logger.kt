/*
 * Six calls, one per level; only the error level has an overload that also takes a Throwable.
 */
package com.tormebex.nsdk.ota.logging

/**
 * Logging calls of the OTA library; LoggerHolder holds the one in use.
 */
interface Logger {
    fun e(tag: String, message: String, throwable: Throwable)
    fun e(tag: String, message: String)
    fun w(tag: String, message: String)
    fun d(tag: String, message: String)
    fun v(tag: String, message: String)
    fun i(tag: String, message: String)
}
