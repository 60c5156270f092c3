/*
 * Base view model that holds a state of type T; setState stores it and pushes it to a LiveData
 * that views read through viewState, and subclasses handle ErrorState changes from the repository.
 */
package com.tormebex.networkerror.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tormebex.networkerror.mvvm.model.ErrorState
import com.tormebex.networkerror.mvvm.model.StateObservable

abstract class StateViewModel<T>(
    protected val repository: StateObservable,
    protected var state: T
) : ViewModel() {
    private val viewStateData = MutableLiveData<T>()

    val viewState: LiveData<T>
        get() = viewStateData

    override fun onCleared() {
        super.onCleared()
        repository.removeObserver(this::onStateChanged)
    }

    /**
     * Sets LiveData.value, so it must be called on the main thread; it returns the same state it
     * was given.
     */
    protected fun setState(state: T): T {
        this.state = state
        return state.also { viewStateData.value = state }
    }

    protected abstract fun onStateChanged(errorState: ErrorState)
}
