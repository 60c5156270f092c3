/*
 * Tagged logger with five levels; e has two overloads, so an error can be logged with or without a
 * throwable.
 */
package com.tormebex.nsdk.geolocation.logging

/**
 * Logging levels the geolocation module writes at; LoggerHolder.logger holds the one in use.
 */
interface Logger {
    fun v(tag: String, message: String)
    fun d(tag: String, message: String)
    fun i(tag: String, message: String)
    fun w(tag: String, message: String)
    fun e(tag: String, message: String)
    fun e(tag: String, message: String, throwable: Throwable)
}
