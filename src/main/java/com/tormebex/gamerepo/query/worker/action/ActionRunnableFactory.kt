/*
 * Wraps each query action in an ActionRunnable for the worker's executor.
 */
package com.tormebex.gamerepo.query.worker.action

class ActionRunnableFactory : RunnableBuilder {
    override fun buildRunnable(queryAction: () -> Unit): Runnable {
        return ActionRunnable(queryAction)
    }
}
