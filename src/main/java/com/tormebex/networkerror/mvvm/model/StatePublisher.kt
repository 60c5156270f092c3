/*
 * Write side of the error state, kept internal to this module.
 */
package com.tormebex.networkerror.mvvm.model

internal interface StatePublisher {

    fun publish(state: ErrorState)

}
