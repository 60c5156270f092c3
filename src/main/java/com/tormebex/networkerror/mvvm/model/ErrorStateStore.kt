/*
 * Backs both the read and write interfaces with one MutableLiveData, so each published state goes
 * to every registered observer, and currentState returns the latest one, or null before the first
 * publish.
 */
package com.tormebex.networkerror.mvvm.model

import androidx.lifecycle.MutableLiveData

internal class ErrorStateStore : StateObservable, StatePublisher {

    private val liveData = MutableLiveData<ErrorState>()

    override val currentState: ErrorState?
        get() = liveData.value

    override fun observe(observer: (ErrorState) -> Unit) {
        // observeForever is not bound to a lifecycle, so each observer stays registered until
        // removeObserver is called with the same function.
        liveData.observeForever(ObserverWrapper(observer))
    }

    override fun removeObserver(observer: (ErrorState) -> Unit) {
        liveData.removeObserver(ObserverWrapper(observer))
    }

    override fun publish(state: ErrorState) {
        // Setting value directly must happen on the main thread under LiveData's rules.
        liveData.value = state
    }

}
