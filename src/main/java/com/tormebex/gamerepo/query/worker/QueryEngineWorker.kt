/*
 * Contract for a worker that runs query actions between start and stop calls.
 */
package com.tormebex.gamerepo.query.worker

interface QueryEngineWorker {

    fun startWorking()

    fun stopWorking()

    fun enqueueAction(queryAction: () -> Unit)

}
