/*
 * Lazily creates a single shared observable and returns that same instance on every call.
 */
package com.tormebex.gamerepo.query.worker.observable

internal object QueryEngineWorkerObservableHolder {
    private val observable by lazy { QueryEngineWorkerObservableImpl() }
    fun queryEngineWorkerObservable(): QueryEngineWorkerObservable = observable
}
