/*
 * Lists the four kinds of action an OnActionRequestedPayload can name.
 */
package com.tormebex.login.actions.parser.model

enum class ActionType {
    UNDEFINED,
    REDIRECT,
    USER_FLOW,
    DEBUG_MESSAGE
}
