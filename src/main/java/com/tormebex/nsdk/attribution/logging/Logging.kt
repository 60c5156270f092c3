/*
 * Five Android-style levels; only e takes a throwable, which defaults to null so callers may omit
 * it.
 */
package com.tormebex.nsdk.attribution.logging

/**
 * Logging levels the attribution screens write at; LoggerHolder.logger holds the one in use.
 */
interface Logging {
    fun v(tag: String, message: String)
    fun d(tag: String, message: String)
    fun i(tag: String, message: String)
    fun w(tag: String, message: String)
    fun e(tag: String, message: String, throwable: Throwable? = null)
}
