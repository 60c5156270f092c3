/*
 * Keeps event callbacks in a list and calls each, in registration order, with every notified
 * event.
 */
package com.tormebex.gamerepo.query.worker.observable

class QueryEngineWorkerObservableImpl : QueryEngineWorkerObservable {
    private val observers = mutableListOf<(QueryEvent) -> Unit>()

    override fun registerObserver(observer: (QueryEvent) -> Unit) {
        // The same function instance registered twice is stored once, so it runs once per event.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    override fun unregisterObserver(observer: (QueryEvent) -> Unit) {
        observers.remove(observer)
    }

    override fun notifyObservers(event: QueryEvent) {
        observers.forEach { observer ->
            observer.invoke(event)
        }
    }
}
