/*
 * Contract for registering, removing and broadcasting to callbacks that receive interactor events.
 */
package com.tormebex.web.interactor.observable

interface WebInteractorObservable {

    fun registerObserver(observer: (InteractorEvent) -> Unit)

    fun unregisterObserver(observer: (InteractorEvent) -> Unit)

    fun notifyObservers(event: InteractorEvent)
}
