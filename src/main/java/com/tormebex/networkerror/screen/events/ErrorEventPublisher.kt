/*
 * Forwards each error reported through the ErrorListener callback to the StatePublisher it was
 * constructed with.
 */
package com.tormebex.networkerror.screen.events

import com.tormebex.networkerror.mvvm.model.ErrorState
import com.tormebex.networkerror.mvvm.model.StatePublisher

class ErrorEventPublisher internal constructor(private val publisher: StatePublisher) : ErrorListener {
    override fun onError(error: ErrorState.Error) {
        publisher.publish(error)
    }
}
