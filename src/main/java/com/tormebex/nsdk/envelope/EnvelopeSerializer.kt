/*
 * Writes an Envelope as a JSON object with topic, timestamp, a nested headers object and data, in
 * the shape EnvelopeDeserializer reads.
 */
package com.tormebex.nsdk.envelope

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.tormebex.nsdk.json.JsonParser
import java.lang.reflect.Type

class EnvelopeSerializer : JsonSerializer<Envelope> {
    override fun serialize(
        src: Envelope,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonObject {
        val jobject = JsonObject()
        jobject.addProperty("topic", src.topic)
        jobject.addProperty("timestamp", src.timestamp)
        val headers = JsonObject()
        src.headers.forEach {
            headers.addProperty(it.key, it.value)
        }
        jobject.add("headers", headers)
        // Null or unparsable data becomes an empty object, so an envelope whose data is null reads
        // back with data "{}", not null.
        jobject.add("data", src.data?.let { JsonParser.parse(src.data) } ?: JsonObject())
        return jobject
    }

}
