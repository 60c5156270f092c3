/*
 * Turns error states from the observed repository into NetworkErrorState values for the error
 * screen and handles retry clicks. It starts in a default Visible state and sets isErrorAgain
 * depending on whether the error is the first one. On retry it swaps the retry button for a
 * progress indicator. Received errors go to the ErrorListener, and clearing publishes Cleared
 * before the base class cleans up.
 */
package com.tormebex.networkerror.screen.viewmodel

import com.tormebex.networkerror.mvvm.model.ErrorState
import com.tormebex.networkerror.mvvm.model.StateObservable
import com.tormebex.networkerror.mvvm.viewmodel.StateViewModel
import com.tormebex.networkerror.screen.events.ErrorListener
import com.tormebex.networkerror.screen.viewmodel.model.NetworkErrorState
import com.tormebex.networkerror.screen.viewmodel.model.UIEvent

class NetworkErrorViewModel(
        repository: StateObservable,
        private val handler: ErrorListener
) : StateViewModel<NetworkErrorState>(repository, NetworkErrorState.Visible()) {

    init {
        repository.observe(::onStateChanged)
    }

    override fun onStateChanged(errorState: ErrorState) {
        // Non-error states leave the current screen state unchanged.
        when {
            errorState is ErrorState.Error && errorState.firstTime ->
                setState(NetworkErrorState.Visible(false, true, false))
            errorState is ErrorState.Error && errorState.firstTime.not() ->
                setState(NetworkErrorState.Visible(true, true, false))
        }
    }

    fun onUIEvent(uiEvent: UIEvent) {
        when (uiEvent) {
            // Works only while the state is Visible; once Cleared, a click changes nothing.
            UIEvent.RETRY_CLICKED -> {
                (state as? NetworkErrorState.Visible)?.copy(isRetryButtonVisible = false, isProgressVisible = true)
                        ?.run {
                            setState(this)
                        }
            }
        }
    }

    fun onErrorReceived(error: ErrorState.Error) {
        handler.onError(error)
    }

    override fun onCleared() {
        setState(NetworkErrorState.Cleared)
        super.onCleared()
    }
}
