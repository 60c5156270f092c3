/*
 * Records a request's start, success, failure with an optional cause, and end.
 */
package com.tormebex.networking

interface RequestTracker {
    fun trackStart()

    fun trackSuccess()

    fun trackFailure(cause: String?)

    fun trackEnd()
}
