package com.tormebex.nsdk.messagebus.message

/**
 *Defines the message with a topic, data and optional headers
 */
data class Message(val topic: String, val data: String? = null, val headers: Map<String, String>? = null){
    /**
     * The empty companion object lets other files add static-style extension members such as
     * Message.fromJson.
     */
    companion object
}
