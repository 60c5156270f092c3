package com.tormebex.gamerepo.query.worker.action

/**
 * Wraps a provided action in a Runnable.
 */
internal class ActionRunnable(private val queryAction: () -> Unit) : Runnable {

    /**
     * Runs the action on the executor thread.
     */
    override fun run() {
        queryAction.invoke()
    }


}
