/*
 * It implements the (String, Map) subscriber function type, so an instance can be registered
 * directly, and the headers are ignored. The default observable is the shared one from
 * SessionProvider, so every reader of that observable sees the page's updates.
 */
package com.tormebex.session

import com.tormebex.session.parser.SessionParser
import com.tormebex.session.parser.SessionState
import com.tormebex.session.provider.SessionProvider

/**
 * Handles `wh.common.event.session.state.changed`: parses the payload and feeds the session state
 * observable.
 */
class SessionSubscriber(
    private val sessionStateObservable: SessionStateObservable = SessionProvider.sessionStateObservable
) : (String, Map<String, String>) -> Unit {

    override fun invoke(payload: String, headers: Map<String, String>) {
        // A state the app does not know parses to none: the session stays as it was.
        val state: SessionState? = SessionParser.parse(payload).state
        state?.let(sessionStateObservable::update)
    }
}
