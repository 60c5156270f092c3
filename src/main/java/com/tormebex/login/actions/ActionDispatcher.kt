package com.tormebex.login.actions

import com.tormebex.login.actions.parser.ActionPayloadParser
import com.tormebex.login.actions.parser.model.OnActionRequestedPayload
import com.tormebex.parser.ParserHolder

/**
 * Class that dispatches the action requested by the backend in the current context
 *
 * @param actionHandler Action handler the action will be dispatched to
 * @param payloadParser Parser to parse the action payload
 */
class ActionDispatcher(
    private val actionHandler: ActionHandler,
    private val payloadParser: ActionPayloadParser
) : (String, Map<String, String>) -> Unit {

    /**
     * Convenience constructor that handles only redirect actions, using the shared parser from
     * ParserHolder.
     */
    constructor(redirect: (String) -> Unit) : this(
        RedirectActionHandler(redirect),
        ActionPayloadParser(ParserHolder.getParser())
    )

    /**
     * Headers are ignored; only the payload body decides the action.
     */
    override fun invoke(payload: String, header: Map<String, String>) {
        actionHandler.handle(payloadParser.parse<OnActionRequestedPayload>(payload))
    }
}
