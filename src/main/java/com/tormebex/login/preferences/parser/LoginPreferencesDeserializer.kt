/*
 * Turns a JSON string into a SelectLoginPreferencesPayload with the injected parser, which
 * defaults to ParserHolder's shared one; the result is cast, so any other returned type throws
 * ClassCastException.
 */
package com.tormebex.login.preferences.parser

import com.tormebex.login.preferences.model.SelectLoginPreferencesPayload
import com.tormebex.parser.Parser
import com.tormebex.parser.ParserHolder

class LoginPreferencesDeserializer(private val parser: Parser = ParserHolder.getParser()) {

    fun deserialize(json: String): SelectLoginPreferencesPayload {
        return parser.parse(json, SelectLoginPreferencesPayload::class.java)
            as SelectLoginPreferencesPayload
    }
}
