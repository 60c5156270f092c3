/*
 * Runs query actions on a thread pool, but only while a stopped flag is false. The flag is changed
 * by startWorking and stopWorking, and also by events from a shared observable that the inner
 * observer receives while it is registered. Construction calls startWorking, so a new worker
 * accepts actions at once.
 */
package com.tormebex.gamerepo.query.worker

import com.tormebex.gamerepo.query.worker.action.ActionRunnableFactory
import com.tormebex.gamerepo.query.worker.action.RunnableBuilder
import com.tormebex.gamerepo.query.worker.observable.QueryEngineWorkerObservable
import com.tormebex.gamerepo.query.worker.observable.QueryEngineWorkerObservableHolder
import com.tormebex.gamerepo.query.worker.observable.QueryEvent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DefaultQueryWorker(
        private val executor: ExecutorService = Executors.newFixedThreadPool(
                Runtime.getRuntime().availableProcessors()
        ),
        private val observable: QueryEngineWorkerObservable = QueryEngineWorkerObservableHolder.queryEngineWorkerObservable(),
        private val actionFactory: RunnableBuilder = ActionRunnableFactory()
) : QueryEngineWorker {

    /**
     * Starts as true, but init sets it to false; while it is true, enqueueAction drops actions.
     */
    private var stopped: Boolean = true

    /**
     * Kept in one field so unregisterObserver gets the same instance that was registered.
     */
    val observer: (QueryEvent) -> Unit = DefaultObserver()

    /**
     * Initializers run in declaration order, so observer is already set when this block registers
     * it.
     */
    init {
        startWorking()
    }

    /**
     * An action passed while stopped is discarded, not held for a later start.
     */
    override fun enqueueAction(queryAction: () -> Unit) {
        if (!stopped) {
            val actionRunnable: Runnable = actionFactory.buildRunnable(queryAction)
            executor.execute(actionRunnable)
        }
    }

    override fun startWorking() {
        observable.registerObserver(observer)
        stopped = false
    }

    override fun stopWorking() {
        observable.unregisterObserver(observer)
        stopped = true
    }

    /**
     * START reopens the worker and SHUTDOWN or CANCEL closes it, but the observer stays
     * registered.
     */
    private inner class DefaultObserver() : (QueryEvent) -> Unit {

        override fun invoke(event: QueryEvent) {
            when (event) {
                QueryEvent.START -> stopped = false
                QueryEvent.SHUTDOWN, QueryEvent.CANCEL -> stopped = true
            }
        }

    }
}
