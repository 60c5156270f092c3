/*
 * Callback for bus events carrying a topic, a data string and headers that default to empty.
 */
package com.tormebex.nsdk.messagebus

interface EventListener {
    fun onEvent(topic: String, data: String, headers: Map<String, String> = emptyMap())
}
