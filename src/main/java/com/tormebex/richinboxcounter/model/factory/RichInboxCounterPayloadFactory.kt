/*
 * RichInboxPublisher sends the string this returns as the payload on its counter topic.
 */
package com.tormebex.richinboxcounter.model.factory

import com.tormebex.parser.Parser
import com.tormebex.richinboxcounter.model.RichInboxCounter

/**
 * Turns the counter into the JSON payload published on the message bus.
 */
class RichInboxCounterPayloadFactory(private val parser: Parser) {
    fun create(counter: RichInboxCounter): String = parser.toJsonString(counter)
}
