package com.tormebex.nsdk.json

import com.google.gson.JsonElement
import com.tormebex.nsdk.logger.holder.LoggerHolder

/**
 * Parses a JSON string into a Gson element tree
 */
object JsonParser {
    fun parse(message: String) =
        try {
            // Malformed JSON is logged and yields null instead of throwing.
            GsonProvider.gson.fromJson(message, JsonElement::class.java)
        } catch (e: RuntimeException) {
            LoggerHolder.logger.e("LIFECYCLE", "An exception occurred during parsing! $e")
            null
        }
}
