package com.tormebex.nsdk.attribution.logging

/**
 * Logger that discards every message; used as the default until another logger is set.
 */
object NoOpLogger : Logging {
    /**
     * Each method returns Unit without touching its arguments, so calls cost nothing and never
     * fail.
     */
    override fun v(tag: String, message: String) = Unit
    override fun d(tag: String, message: String) = Unit
    override fun i(tag: String, message: String) = Unit
    override fun w(tag: String, message: String) = Unit
    override fun e(tag: String, message: String, throwable: Throwable?) = Unit
}
