/*
 * Parses a JSON string into an Envelope through the shared Gson, so EnvelopeDeserializer does the
 * field mapping.
 */
package com.tormebex.nsdk.envelope

import com.tormebex.nsdk.json.GsonProvider
import com.tormebex.nsdk.logger.holder.LoggerHolder

/**
 * Parse a message to an Envelope object
 */
object EnvelopeParser{

    fun parse(message: String) =
        try {
            GsonProvider.gson.fromJson(message, Envelope::class.java)
        } catch (e: RuntimeException) {
            LoggerHolder.logger.e("LIFECYCLE", "An exception occurred during parsing envelope! $e")
            null
        }

}
