package com.tormebex.gamerepo.query.worker.observable

/**
 * Data query events
 */
enum class QueryEvent {
    /**
     * Observers receive these events through QueryEngineWorkerObservable.notifyObservers.
     */
    START,
    SHUTDOWN,
    CANCEL
}
