/*
 * Turns a raw payload string into a SessionPayload using the shared parser, which is fetched from
 * ParserHolder on every call.
 */
package com.tormebex.session.parser

import com.tormebex.parser.ParserHolder

object SessionParser {

    fun parse(payload: String): SessionPayload {
        val parser = ParserHolder.getParser()
        return parser.parse(payload, SessionPayload::class.java)
    }
}
