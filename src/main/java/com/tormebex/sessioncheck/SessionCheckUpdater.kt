/*
 * Function object that deserializes a session-check payload and assigns it to SessionCheckStore,
 * which then notifies observers; headers are accepted but ignored.
 */
package com.tormebex.sessioncheck

import com.tormebex.parser.ParserHolder
import com.tormebex.sessioncheck.parser.SessionCheck
import com.tormebex.sessioncheck.parser.SessionCheckDeserializer

class SessionCheckUpdater(
        private val deserializer: (payload: String) -> SessionCheck) : (String, Map<String, String>) -> Unit {

    /**
     * The default deserializer binds the parser taken from ParserHolder once, when the updater is
     * constructed.
     */
    constructor() : this(
            SessionCheckDeserializer(ParserHolder.getParser())::deserialize
    )

    override fun invoke(payload: String, headers: Map<String, String>) {

        val sessionCheck = deserializer(payload)

        SessionCheckStore.sessionCheck = sessionCheck
    }

    companion object
}
