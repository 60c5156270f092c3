/*
 * Turns a raw registration payload string into a RegistrationPayload.
 */
package com.tormebex.registration.parser

import com.tormebex.parser.Parser

class RegistrationParser(private val parser: Parser) {
    fun parse(payload: String): RegistrationPayload {
        // All parsing and error handling are left to the injected Parser.
        return parser.parse(payload, RegistrationPayload::class.java)
    }
}
