package com.tormebex.login.actions

import com.tormebex.login.actions.parser.model.OnActionRequestedPayload

/**
 * Interface that handles the action requested by the backend in the current context
 */
interface ActionHandler {
    /**
     * Method that handles the action
     *
     * @param action Action payload to handle
     */
    fun handle(action: OnActionRequestedPayload)
}
