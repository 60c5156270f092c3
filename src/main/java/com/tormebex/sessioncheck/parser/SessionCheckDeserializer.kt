/*
 * Wraps a given Parser to turn a payload string into a SessionCheck.
 */
package com.tormebex.sessioncheck.parser

import com.tormebex.parser.Parser

class SessionCheckDeserializer(private val parser: Parser) {

    fun deserialize(payload: String): SessionCheck {
        return parser.parse(payload, SessionCheck::class.java)
    }
}
