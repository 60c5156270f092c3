/*
 * Wraps one Gson JsonElement, an empty JSON object by default, behind the ParsedObject interface
 * so callers can read and write keyed values. The as* setters replace the whole wrapped element
 * with a primitive. The get* and put* methods treat the element as an object, so asJsonObject
 * throws if it is a primitive or an array. Reads go through readValue, which returns null for
 * absent or JSON-null keys, and lists and maps are converted with the shared Gson instance.
 */
package com.tormebex.parser.gson

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.tormebex.parser.ParsedObject
import java.lang.reflect.Type

/**
 * Gson ParsedObject wrapper implementation class
 */
class GsonObjectWrapper (private val gson: Gson,
                         private var json: JsonElement = JsonObject()) : ParsedObject {

  override fun isObject(): Boolean {
    return json is JsonObject
  }

  override fun isPrimitive(): Boolean {
    return json is JsonPrimitive
  }

  /**
   * Exposes the current element, which changes after any as* call.
   */
  val getJson: JsonElement
    get() = json

  /**
   * Each as* call discards any keys already stored; afterwards isPrimitive is true and the keyed
   * accessors fail.
   */
  override fun asBoolean(value: Boolean) {
    json = JsonPrimitive(value)
  }

  override fun asString(value: String) {
    json = JsonPrimitive(value)
  }

  override fun asInt(value: Int) {
    json = JsonPrimitive(value)
  }

  override fun asFloat(value: Float) {
    json = JsonPrimitive(value)
  }

  override fun asDouble(value: Double) {
    json = JsonPrimitive(value)
  }

  override fun asLong(value: Long) {
    json = JsonPrimitive(value)
  }

  /**
   * Each array element is deserialized on its own with the given element type; for example, [1,2]
   * with Int::class.java gives an ArrayList of 1 and 2. A non-array value under the key makes
   * asJsonArray throw.
   */
  override fun <T> getArrayList(key: String, type: Type): ArrayList<T>? {
    return readValue(key) {
      val jsonArray: JsonArray = it.asJsonArray
      val list: ArrayList<T> = ArrayList(jsonArray.map {
        val value: T = gson.fromJson(it, type)
        value
      })
      list
    }
  }

  override fun <T> getStringMap(key: String, type: Type): Map<String, T>? {
    return readValue(key) {
      // Builds HashMap<String, type> at runtime because T is erased and Gson needs the full
      // parameterized type to convert the values.
      val mapTypeToken = TypeToken.getParameterized(HashMap::class.java,
          String::class.java, type)
      gson.fromJson<Map<String, T>>(it.asJsonObject, mapTypeToken.type)
    }
  }

  override fun getBoolean(key: String): Boolean? {
    return readValue(key) { it.asBoolean }
  }

  override fun getString(key: String): String? {
    return readValue(key) { it.asString }
  }

  override fun getInt(key: String): Int? {
    return readValue(key) { it.asInt }
  }

  override fun getFloat(key: String): Float? {
    return readValue(key) { it.asFloat }
  }

  override fun getDouble(key: String): Double? {
    return readValue(key) { it.asDouble }
  }

  override fun getLong(key: String): Long? {
    return readValue(key) { it.asLong }
  }

  /**
   * A key holding JSON null is treated the same as a missing key, so the getters cannot tell the
   * two apart.
   */
  private fun <T> readValue(key: String, function: (JsonElement) -> T): T? {
    val json: JsonObject = json.asJsonObject
    if (json.has(key) && json.get(key) !is JsonNull) {
      return function(json.get(key))
    }
    return null
  }

  /**
   * Returns a wrapper around the child element rather than a converted value, so nested objects
   * are read with the same accessors.
   */
  override fun getSerializedObject(string: String): ParsedObject? {
    val json: JsonObject = json.asJsonObject
    if (json.has(string) && json.get(string) !is JsonNull) {
      return GsonObjectWrapper(gson, json.get(string))
    }
    return null
  }

  override fun <T> putArrayList(key: String, value: java.util.ArrayList<T>) {
    val jsonArray = JsonArray()
    value.forEach {
      // If toJsonTree yields null, a JsonNull entry is stored instead, which keeps the array's
      // length and positions.
      val serialized = gson.toJsonTree(it) ?: JsonNull.INSTANCE
      jsonArray.add(serialized)
    }
    // Adding under an existing key replaces its value.
    json.asJsonObject.add(key, jsonArray)
  }

  override fun putSerializedObject(key: String, value: Any) {
    json.asJsonObject.add(key, gson.toJsonTree(value))
  }

  override fun putBoolean(key: String, value: Boolean) {
    json.asJsonObject.add(key, JsonPrimitive(value))
  }

  override fun putString(key: String, value: String) {
    json.asJsonObject.addProperty(key, value)
  }

  override fun putInt(key: String, value: Int) {
    json.asJsonObject.addProperty(key, value)
  }

  override fun putFloat(key: String, value: Float) {
    json.asJsonObject.addProperty(key, value)
  }

  override fun putDouble(key: String, value: Double) {
    json.asJsonObject.addProperty(key, value)
  }

  override fun putLong(key: String, value: Long) {
    json.asJsonObject.addProperty(key, value)
  }
}
