/*
 * Defines the node that Deserializer and Serializer adapters work on. Keyed typed getters return
 * nullable values for reading, and keyed putters build output. It also handles nested objects, and
 * lists and string maps whose element type is passed as a reflective Type.
 */
package com.tormebex.parser

import java.lang.reflect.Type

interface ParsedObject {
    fun asBoolean(value: Boolean)
    fun asInt(value: Int)
    fun asFloat(value: Float)
    fun asLong(value: Long)
    fun asDouble(value: Double)
    fun asString(value: String)

    fun getBoolean(key: String): Boolean?
    fun getInt(key: String): Int?
    fun getFloat(key: String): Float?
    fun getLong(key: String): Long?
    fun getDouble(key: String): Double?
    fun getString(key: String): String?

    fun getSerializedObject(key: String): ParsedObject?
    fun putSerializedObject(key: String, value: Any)

    fun <T> putArrayList(key: String, value: ArrayList<T>)
    /**
     * The Type argument names the element type, because T is erased at runtime and cannot type the
     * collection by itself.
     */
    fun <T> getArrayList(key: String, valueType: Type): ArrayList<T>?

    fun <T> getStringMap(key: String, valueType: Type): Map<String, T>?

    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putFloat(key: String, value: Float)
    fun putDouble(key: String, value: Double)
    fun putString(key: String, value: String)

    fun isPrimitive(): Boolean
    fun isObject(): Boolean
}
