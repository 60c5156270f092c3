package com.tormebex.gamerepo.query.worker

/**
 * A singleton providing the [QueryEngineWorker] implementation in a lazy way.
 */
object QueryEngineWorkerHolder {

    /**
     * The worker is created on first access and then reused for every caller.
     */
    private val engineWorkerLazy: Lazy<QueryEngineWorker> = lazy {
        DefaultQueryWorker()
    }

    fun getQueryEngineWorker(): QueryEngineWorker {
        return engineWorkerLazy.value
    }

}
