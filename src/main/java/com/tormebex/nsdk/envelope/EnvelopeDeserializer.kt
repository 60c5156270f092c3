/*
 * Rebuilds an Envelope from JSON, reading topic, timestamp and headers as required fields and data
 * as optional.
 */
package com.tormebex.nsdk.envelope

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

class EnvelopeDeserializer : JsonDeserializer<Envelope> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): Envelope {
        val jsonObject = json.asJsonObject
        val topic = jsonObject["topic"].asString
        val timestamp = jsonObject["timestamp"].asLong
        // Each header value is read with asString, so headers must map to plain values.
        val headers = jsonObject.getAsJsonObject("headers").entrySet().map {
            it.key to it.value.asString
        }.toMap()

        // Missing or JSON-null data gives null; otherwise data must be an object and is kept as
        // its compact JSON text, for example {"a":1}.
        val data = jsonObject["data"].let {
            if (it != null && it !is JsonNull) {
                it.asJsonObject.toString()
            } else {
                null
            }
        }
        return Envelope(topic = topic, timestamp = timestamp, headers = headers, data = data)
    }
}
