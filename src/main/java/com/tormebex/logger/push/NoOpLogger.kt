/*
 * Implements PushLogger with every method returning Unit and doing nothing, so calls through it
 * produce no output.
 */
package com.tormebex.logger.push

class NoOpLogger : PushLogger {
    override fun v(tag: String, message: String) = Unit
    override fun d(tag: String, message: String) = Unit
    override fun i(tag: String, message: String) = Unit
    override fun w(tag: String, message: String) = Unit
    override fun e(tag: String, message: String) = Unit
    override fun e(tag: String, message: String, throwable: Throwable) = Unit
}
