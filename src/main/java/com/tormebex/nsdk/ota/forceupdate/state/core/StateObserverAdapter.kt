package com.tormebex.nsdk.ota.forceupdate.state.core

import androidx.lifecycle.Observer

// Equal adapters wrap the same function, so removeObserver finds the one registered by observe.
private data class StateObserverAdapter(
    private val observer: (ForceUpdateState) -> Unit
) : Observer<ForceUpdateState> {

    /**
     * Passes each LiveData change straight to the wrapped function.
     */
    override fun onChanged(t: ForceUpdateState) {
        observer.invoke(t)
    }
}

internal fun ((ForceUpdateState) -> Unit).toObserver(): Observer<ForceUpdateState> = StateObserverAdapter(this)
