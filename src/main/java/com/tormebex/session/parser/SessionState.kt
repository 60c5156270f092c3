/*
 * The three session states that can be read from a parsed payload.
 */
package com.tormebex.session.parser

enum class SessionState {
    UNKNOWN,
    NOT_LOGGED_IN,
    LOGGED_IN
}
