/*
 * Typed store keyed by string, with three store overloads and matching getters that each take a
 * default; only the String variant accepts null.
 */
package com.tormebex.nsdk.geolocation.persistence

/**
 * Key-value store the location storage keeps its state in.
 */
interface Persistence {
    fun store(key: String, value: String?)
    fun store(key: String, value: Long)
    fun store(key: String, value: Boolean)
    fun getString(key: String, defaultValue: String?): String?
    fun getLong(key: String, defaultValue: Long): Long
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
}
