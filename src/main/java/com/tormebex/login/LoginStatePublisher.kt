/*
 * Publishes a login flow state change on the message bus each time the session reports LOGGED_IN.
 * init starts observing and clear stops observing. Both use the same lambda instance, so removal
 * matches the registered observer. The payload is serialised with the given parser, which defaults
 * to the shared one.
 */
package com.tormebex.login

import com.tormebex.account.strategies.messagebus.MessageBus
import com.tormebex.parser.Parser
import com.tormebex.parser.ParserHolder
import com.tormebex.session.observable.SessionObservable
import com.tormebex.session.observable.State

class LoginStatePublisher(
    private val messageBus: MessageBus,
    private val sessionObservable: SessionObservable,
    private val parser: Parser = ParserHolder.getParser()
) {

    private companion object
    fun init() {
        sessionObservable.observe(stateObserver)
    }

    fun clear() {
        sessionObservable.removeObserver(stateObserver)
    }

    private val stateObserver: (State) -> Unit = { updatedState ->
        if (State.LOGGED_IN == updatedState) {
            publish()
        }
    }

    private fun publish() {
        // The payload always carries state NONE, whatever state triggered the publish.
        val result = Payload(state = "NONE").let {
            parser.toJsonString(it)
        }
        messageBus.publish("wh.common.event.ui.login.flow.state.changed", result)
    }

    private data class Payload(
        val state: String
    )
}
