package com.tormebex.login.actions.parser

import com.tormebex.login.actions.parser.model.ExecuteRequestPayload
import com.tormebex.parser.Parser

/**
 * Wrapper for the payload parser of the action payload info
 */
class ActionPayloadParser(val parser: Parser) {

    /**
     * Inline and reified so the generic type is known at runtime and passed as a Class to the
     * parser.
     */
    inline fun <reified T> parse(payload: String): T =
        parser.parse(payload, T::class.java)

    fun toJsonString(request: ExecuteRequestPayload) = parser.toJsonString(request)
}
