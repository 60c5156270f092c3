/*
 * Supplies handler arrays, keyed by event topic, for registering on a message bus.
 */
package com.tormebex.web.subscribers

interface SubscribersSource {
    val subscribers: Map<String, Array<((String, Map<String, String>) -> Unit)>>
}
