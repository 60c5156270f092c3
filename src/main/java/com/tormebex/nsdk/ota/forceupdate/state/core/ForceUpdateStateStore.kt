/*
 * Keeps the current force-update state in one MutableLiveData that serves both as the observable
 * side and as the publishing side.
 */
package com.tormebex.nsdk.ota.forceupdate.state.core

import androidx.lifecycle.MutableLiveData

internal class ForceUpdateStateStore : ForceUpdateStateObservable, StatePublisher {

    private val state = MutableLiveData<ForceUpdateState>()

    override val currentState: ForceUpdateState? get() = state.value

    override fun observe(observer: (ForceUpdateState) -> Unit) {
        // observeForever has no lifecycle owner, so an observer stays registered until
        // removeObserver is called with the same function. Equal adapters let that lookup match.
        state.observeForever(observer.toObserver())
    }

    override fun removeObserver(observer: (ForceUpdateState) -> Unit) {
        state.removeObserver(observer.toObserver())
    }

    override fun publish(newState: ForceUpdateState) {
        // Setting the LiveData value directly means publish must be called on the main thread.
        state.value = newState
    }
}
