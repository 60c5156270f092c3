package com.tormebex.nsdk.ota.forceupdate.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateStateObservable

/**
 * State View Model.
 * To be notified on state changes during view model life cycle.
 */
abstract class StateViewModel<T>(
  protected val stateBus : ForceUpdateStateObservable,
  protected var currentState: T
) : ViewModel() {

  private val viewStateData = MutableLiveData<T>()

  val viewState: LiveData<T>
    get() = viewStateData

  /**
   * @see ViewModel.onCleared
   */
  override fun onCleared() {
    super.onCleared()
    // The bound reference here is a new object, not the one passed to observe, so removal relies
    // on bound references comparing equal by receiver and target.
    stateBus.removeObserver(::onStateChanged)
  }

  /**
   * To be called by a child ViewModel to start observing state updates
   */
  protected fun observeState() {
    // Registers this instance with the shared bus; the registration is removed again in onCleared.
    stateBus.observe(::onStateChanged)
  }

  protected abstract fun onStateChanged(state: ForceUpdateState)

  /**
   * Stores the new view state and publishes it to [viewState].
   *
   * @param newState new state
   */
  protected fun updateViewState(newState: T): T {
    // The new state is stored before it is published, so an observer reading currentState sees the
    // published value.
    currentState = newState
    return currentState.also {
      // Setting value directly requires the main thread.
      viewStateData.value = it
    }
  }

}
