/*
 * Turns a Message into a JSON tree for the shared Gson instance; topic is always written, while
 * data and headers are written only when non-null.
 */
package com.tormebex.nsdk.codec

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.tormebex.nsdk.json.JsonParser
import com.tormebex.nsdk.messagebus.message.Message
import java.lang.reflect.Type

class MessageTreeSerializer : JsonSerializer<Message> {
    override fun serialize(
        src: Message,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonObject {
        val jobject = JsonObject()
        jobject.addProperty("topic", src.topic)
        src.data?.let {
            // The data string is reparsed, so it nests as JSON instead of as an escaped string.
            jobject.add("data", JsonParser.parse(src.data))
        }
        src.headers?.let {
            val headers = JsonObject()
            src.headers.forEach {
                headers.addProperty(it.key, it.value)
            }
            jobject.add("headers", headers)
        }
        return jobject
    }
}
