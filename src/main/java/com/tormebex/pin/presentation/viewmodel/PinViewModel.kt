/*
 * Holds PIN screen state and one-off events as LiveData, which observers read through the two
 * getters. State is posted with postValue, so it may come from any thread. Events use setValue, so
 * they must be emitted on the main thread, and each is wrapped in Event. Manual login maps to
 * Retry, account recovery to Locked, and verification to Dismissed.
 */
package com.tormebex.pin.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tormebex.pin.presentation.model.PinEvent
import com.tormebex.pin.presentation.model.PinViewState
import com.tormebex.util.event.Event

class PinViewModel : ViewModel() {

    private val pinStateActions = MutableLiveData<PinViewState>()
    private val pinEvents = MutableLiveData<Event<PinEvent>>()

    fun getPinStateAction(): LiveData<PinViewState> {
        return pinStateActions
    }

    fun getPinEvent(): LiveData<Event<PinEvent>> {
        return pinEvents
    }

    fun postPinStateAction(pinViewState: PinViewState) {
        pinStateActions.postValue(pinViewState)
    }

    fun postManualLogin() {
        emitEvent(PinEvent.Retry)
    }

    fun postAccountRecovery() {
        emitEvent(PinEvent.Locked)
    }

    fun postPinVerified() {
        emitEvent(PinEvent.Dismissed)
    }

    private fun emitEvent(pinEvent: PinEvent) {
        pinEvents.setValue(Event(pinEvent))
    }
}
