/*
 * Tagged log output with five levels and no throwable parameter, so errors are written as text
 * only.
 */
package com.tormebex.nsdk.logger

/**
 * Where the message bus SDK writes its log lines, one method a level, each with a tag.
 */
interface LogSink {
    fun v(tag: String, message: String)
    fun d(tag: String, message: String)
    fun i(tag: String, message: String)
    fun w(tag: String, message: String)
    fun e(tag: String, message: String)
}
