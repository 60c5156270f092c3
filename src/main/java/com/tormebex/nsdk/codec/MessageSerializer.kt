package com.tormebex.nsdk.codec

import com.tormebex.nsdk.json.GsonProvider
import com.tormebex.nsdk.messagebus.message.Message2

/**
 * Take care of serializing the message object to a string
 */
object MessageSerializer {

    fun serialize(message: Message2): String {
        val serialize = GsonProvider.gson.toJson(message)
        // Falls back to an empty string so callers always get a non-null String.
        return serialize ?: ""
    }
}
