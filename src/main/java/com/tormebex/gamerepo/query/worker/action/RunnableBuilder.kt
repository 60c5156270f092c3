package com.tormebex.gamerepo.query.worker.action

/**
 * Builds a [Runnable] from a query action.
 */
interface RunnableBuilder {
    /**
     * The query action is passed in unexecuted; the built Runnable decides when it runs.
     */
    fun buildRunnable(queryAction: () -> Unit): Runnable
}
