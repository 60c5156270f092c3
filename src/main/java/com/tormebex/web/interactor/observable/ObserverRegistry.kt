/*
 * Keeps event callbacks in registration order and calls each one, in turn, on the thread that
 * notifies.
 */
package com.tormebex.web.interactor.observable

class ObserverRegistry : WebInteractorObservable {

    private val observers = mutableListOf<(InteractorEvent) -> Unit>()

    override fun registerObserver(observer: (InteractorEvent) -> Unit) {
        // Registering the same callback instance twice is ignored, so it fires once per event.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    override fun unregisterObserver(observer: (InteractorEvent) -> Unit) {
        observers.remove(observer)
    }

    override fun notifyObservers(event: InteractorEvent) {
        observers.forEach {
            it.invoke(event)
        }
    }

}
