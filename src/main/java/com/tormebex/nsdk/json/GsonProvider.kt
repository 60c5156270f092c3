/*
 * Builds the single Gson instance used by the codec, envelope and JSON parsing code. Envelope gets
 * separate serializer and deserializer adapters, each used for its own direction; Message has only
 * a custom serializer.
 */
package com.tormebex.nsdk.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tormebex.nsdk.codec.MessageTreeSerializer
import com.tormebex.nsdk.envelope.Envelope
import com.tormebex.nsdk.envelope.EnvelopeDeserializer
import com.tormebex.nsdk.envelope.EnvelopeSerializer
import com.tormebex.nsdk.messagebus.message.Message

object GsonProvider {
    val gson: Gson =
        GsonBuilder()
            .registerTypeAdapter(Message::class.java, MessageTreeSerializer())
            .registerTypeAdapter(Envelope::class.java, EnvelopeSerializer())
            .registerTypeAdapter(Envelope::class.java, EnvelopeDeserializer())
            .create()
}
