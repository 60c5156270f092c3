/*
 * The same levels as the OTA Logger but a separate type; only e has an overload that takes a
 * Throwable.
 */
package com.tormebex.nsdk.push.logging

/**
 * Where the push SDK writes its log lines, one method a level, each with a tag.
 */
interface Logger {
    fun v(tag: String, message: String)
    fun d(tag: String, message: String)
    fun i(tag: String, message: String)
    fun w(tag: String, message: String)
    fun e(tag: String, message: String)
    fun e(tag: String, message: String, throwable: Throwable)
}
