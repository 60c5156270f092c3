/*
 * Exposes force-update state to the UI as LiveData: on construction it subscribes to the state
 * observable, copying each emitted state into a private MutableLiveData, then asks the publisher
 * for the initial state.
 */
package com.tormebex.nsdk.ota.forceupdate.state.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateStateObservable
import com.tormebex.nsdk.ota.forceupdate.state.core.InitialStatePublisher

internal class ForceUpdateViewModel(
    stateObservable: ForceUpdateStateObservable,
    initialStatePublisher: InitialStatePublisher
) : ViewModel() {

    private val stateLiveData = MutableLiveData<ForceUpdateState>()

    val state: LiveData<ForceUpdateState> = stateLiveData

    /**
     * The observer is registered before publishInitialState runs, so any state emitted through the
     * observable during that call is already forwarded; LiveData's setValue must be called on the
     * main thread.
     */
    init {
        stateObservable.observe {
            stateLiveData.value = it
        }

        initialStatePublisher.publishInitialState()
    }
}
