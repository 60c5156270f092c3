package com.tormebex.gamerepo.query.worker.observable

/**
 * Worker thread observable, used to notify workers what is going on.
 */
interface QueryEngineWorkerObservable {
    /**
     * Observer registration listening for query events
     */
    fun registerObserver(observer: (QueryEvent) -> Unit)

    /**
     * Observer unregister
     */
    fun unregisterObserver(observer: (QueryEvent) -> Unit)

    /**
     * Notification call from the subject on all the registered observers
     */
    fun notifyObservers(event: QueryEvent)
}
