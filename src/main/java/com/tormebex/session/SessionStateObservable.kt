/*
 * update maps the parsed SessionState to State by enum name, stores it and calls every observer.
 * Observing alone does not replay the current state, so a new observer reads getCurrentState for
 * it.
 */
package com.tormebex.session

import com.tormebex.session.observable.SessionObservable
import com.tormebex.session.observable.State
import com.tormebex.session.parser.SessionState

/**
 * Holds the session state the page last reported and tells its observers of each new one.
 */
class SessionStateObservable : SessionObservable {

    private var currentState: State? = null

    private val observers: MutableList<(State) -> Unit> = mutableListOf()

    override fun getCurrentState(): State? = currentState

    override fun observe(observer: (State) -> Unit) {
        observers.add(observer)
    }

    override fun removeObserver(observer: (State) -> Unit) {
        observers.remove(observer)
    }

    fun update(sessionState: SessionState) {
        // valueOf throws IllegalArgumentException when State has no constant with that name.
        val state = State.valueOf(sessionState.name)
        currentState = state
        // A copy, as observers may remove themselves while being told.
        observers.toList().forEach { it(state) }
    }
}
