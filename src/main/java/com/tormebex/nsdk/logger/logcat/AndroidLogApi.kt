/*
 * Mirrors six android.util.Log methods as an interface, each taking a tag and a message and
 * returning an Int as Log does.
 */
package com.tormebex.nsdk.logger.logcat

interface AndroidLogApi {
    fun v(tag: String, msg: String): Int
    fun d(tag: String, msg: String): Int
    fun i(tag: String, msg: String): Int
    fun w(tag: String, msg: String): Int
    fun e(tag: String, msg: String): Int
    fun wtf(tag: String, msg: String): Int
}
