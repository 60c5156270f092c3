/*
 * The three session states that SessionObservable hands to its observers.
 */
package com.tormebex.session.observable

enum class State {
    UNKNOWN,
    NOT_LOGGED_IN,
    LOGGED_IN
}
