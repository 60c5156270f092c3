/*
 * Contract for reading the current session State and subscribing or unsubscribing callbacks.
 */
package com.tormebex.session.observable

interface SessionObservable {
    fun getCurrentState(): State?
    fun observe(observer: (State) -> Unit)
    fun removeObserver(observer: (State) -> Unit)
}
