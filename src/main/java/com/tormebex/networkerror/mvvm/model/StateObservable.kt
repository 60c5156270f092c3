/*
 * Read side of the error state: the latest value plus observer registration.
 */
package com.tormebex.networkerror.mvvm.model

interface StateObservable {

    val currentState: ErrorState?

    fun observe(observer: (ErrorState) -> Unit)

    fun removeObserver(observer: (ErrorState) -> Unit)

}
