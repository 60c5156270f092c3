package com.tormebex.nsdk.codec

import com.tormebex.nsdk.json.GsonProvider
import com.tormebex.nsdk.messagebus.message.Message

/**
 * Take care of serializing the message object to a string
 */
object MessageSerializer {

    fun serialize(message: Message): String {
        val serialize = GsonProvider.gson.toJson(message)
        // Falls back to an empty string so callers always get a non-null String.
        return serialize ?: ""
    }
}
