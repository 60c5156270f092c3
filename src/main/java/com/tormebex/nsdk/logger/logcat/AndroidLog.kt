/*
 * Implements AndroidLogApi by passing each call unchanged to android.util.Log and returning Log's
 * own Int result.
 */
package com.tormebex.nsdk.logger.logcat

import android.util.Log

/**
 * LogcatHandler uses this object by default, and another AndroidLogApi can be passed in its place.
 */
object AndroidLog : AndroidLogApi {
    override fun v(tag: String, msg: String): Int = Log.v(tag, msg)
    override fun d(tag: String, msg: String): Int = Log.d(tag, msg)
    override fun i(tag: String, msg: String): Int = Log.i(tag, msg)
    override fun w(tag: String, msg: String): Int = Log.w(tag, msg)
    override fun e(tag: String, msg: String): Int = Log.e(tag, msg)
    override fun wtf(tag: String, msg: String): Int = Log.wtf(tag, msg)

}
