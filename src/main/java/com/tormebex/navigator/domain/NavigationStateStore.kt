/*
 * Turns navigation listener callbacks into NavigationState values and pushes each one to the
 * registered observers. Every callback goes through updateState, which records the state and then
 * calls the observers synchronously, in the order they registered. Flow events carry only the
 * flow's runtime class, not the instance. The two hook methods replace a flow's start and stop
 * lambdas, so their events are published only for calls made after hooking.
 */
package com.tormebex.navigator.domain

import com.tormebex.navigator.NavigationFlow

internal class NavigationStateStore: NavigationListener {
    private var state: NavigationState = NavigationState.Idle
    /**
     * Observers are never removed, and one added twice is called twice for each update.
     */
    private val observers = mutableListOf<(NavigationState) -> Unit>()

    sealed class NavigationState {
        object Idle : NavigationState()
        object NavigationReady : NavigationState()
        object NavigationStarted : NavigationState()
        object NavigationFinished : NavigationState()
        data class FlowStarted(val clazz: Class<out NavigationFlow>) : NavigationState()
        data class FlowStopped(val clazz: Class<out NavigationFlow>) : NavigationState()
        data class FlowAdded(val clazz: Class<out NavigationFlow>) : NavigationState()
        data class FlowSkipped(val clazz: Class<out NavigationFlow>) : NavigationState()
    }

    fun observe(observer: (NavigationState) -> Unit) {
        observers.add(observer)
    }

    private fun updateState(newState: NavigationState) {
        state = newState
        observers.forEach {
            it.invoke(newState)
        }
    }

    override fun navigationReady() {
        updateState(NavigationState.NavigationReady)
    }

    override fun navigationStart() {
        updateState(NavigationState.NavigationStarted)
    }

    override fun navigationFinish() {
        updateState(NavigationState.NavigationFinished)
    }

    override fun flowAdded(flow: NavigationFlow) {
        updateState(NavigationState.FlowAdded(flow.javaClass))
    }

    override fun flowSkipped(flow: NavigationFlow) {
        updateState(NavigationState.FlowSkipped(flow.javaClass))
    }

    // Wraps the flow's start callback so a FlowStarted state is published before it runs
    override fun hookToFlowStart(flow: NavigationFlow) {
        // The current lambda is captured before it is reassigned, so hooking the same flow twice
        // nests two wrappers and publishes FlowStarted twice per start.
        val original = flow.start
        flow.start = {
            updateState(NavigationState.FlowStarted(flow.javaClass))
            original(this)
        }
    }

    // Wraps the flow's stop callback so a FlowStopped state is published before it runs
    override fun hookToFlowStop(flow: NavigationFlow) {
        val original = flow.stop
        flow.stop = {
            updateState(NavigationState.FlowStopped(flow.javaClass))
            original()
        }
    }
}
