/*
 * Chains the added flows into one navigation stream by wrapping each flow's stop block: the
 * wrapper runs the original stop, then starts the next flow on the root activity with the bundle
 * it returned, and build makes the last stop end the whole stream. notifyFlowFinished records in
 * pendingStop which stop proceed runs next. The final bundle goes to onNavigationFinished, or is
 * held until a callback is set. build must run before startNavigation, because rootActivity is
 * only set there.
 */
package com.tormebex.navigator.domain

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tormebex.navigator.NavigationFlow
import com.tormebex.navigator.Navigator
import com.tormebex.navigator.NavigatorBuilder
import com.tormebex.navigator.flowstart.FlowStartBundle
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the implementation of the interfaces [Navigator] and [NavigatorBuilder]
 *
 * @param listener [NavigationListener] is the entity that handles all types of events of the navigation stream.
 */
internal class FlowNavigator(private val listener: NavigationListener) : LifecycleObserver, Navigator, NavigatorBuilder {

    /**
     * Kept in insertion order. Only the first entry is started directly, and only the last one's
     * stop ends the stream.
     */
    private val flows = mutableListOf<NavigationFlow>()

    /**
     * Holds the final result when no callback was set at finish time.
     */
    private var flowNavigatorResult: Bundle = Bundle.EMPTY

    /** Whether [flowNavigatorResult] holds a result that no callback has received yet. */
    private var hasPendingResult = false

    /** The build process should occur only once*/
    private val buildPending = AtomicBoolean(true)

    /**
     * The stop block that proceed runs. It is set by notifyFlowFinished or skipHandler and cleared
     * on release, after which proceed does nothing.
     */
    private var pendingStop: (() -> Bundle)? = null

    private var navigationFinishedCallback: ((Bundle) -> Unit)? = null

    /**
     * Clears the skipped flow's result, then runs its stop at once so the chained next flow
     * starts. If a stop is already pending, it is first replaced by this flow's stop.
     */
    private val skipHandler: (NavigationFlow) -> Unit = { flow: NavigationFlow ->
        listener.flowSkipped(flow)
        flow.result = Bundle.EMPTY
        if (pendingStop == null) {
            flow.stop()
        } else {
            pendingStop = flow.stop
            pendingStop?.invoke()
        }
    }

    private var rootActivity: AppCompatActivity? = null

    /** @see [NavigatorBuilder.addFlow]*/
    override fun addFlow(flow: NavigationFlow): NavigatorBuilder {
        // Example with flows A then B: adding B replaces A.stop with a block that runs the old
        // A.stop, starts B with that bundle and returns the same bundle. rootActivity is read when
        // the block runs, so after release B is not started.
        if (flows.isNotEmpty()) {
            val stop = flows.last().stop
            flows.last().stop = {
                val toPropagate = stop()
                rootActivity?.let { flow.start(FlowStartBundle(it, toPropagate)) }
                toPropagate
            }
        }
        flow.skip = skipHandler
        flows.add(flow)
        listener.flowAdded(flow)
        return this
    }

    /** @see [NavigatorBuilder.build]*/
    override fun build(activity: AppCompatActivity): Navigator {
        activity.lifecycle.addObserver(this)
        rootActivity = activity
        if (flows.isNotEmpty() && buildPending.getAndSet(false)) {
            // Pairs the last flow's current stop with a wrapper that runs it and passes its bundle
            // to finishNavigation. buildPending keeps repeated builds from wrapping twice.
            val (stop, onNavigationFinish) = flows.last().stop.run {
                Pair(this, {
                    this().apply {
                        finishNavigation(this)
                    }
                })
            }

            flows.last().stop = onNavigationFinish

            // If notifyFlowFinished already chose the last flow's original stop, pendingStop is
            // moved to the wrapper so proceed still ends the stream.
            pendingStop.takeIf { it == stop }?.also { pendingStop = onNavigationFinish }

            flows.forEach {
                listener.hookToFlowStart(it)
                listener.hookToFlowStop(it)
            }
        }

        listener.navigationReady()
        return this
    }

    /** @see [Navigator.onNavigationFinished]*/
    override var onNavigationFinished: ((Bundle) -> Unit)?
        get() = navigationFinishedCallback
        set(value) {
            navigationFinishedCallback = value
            // hasPendingResult marks a stored result; an empty result bundle still counts as a
            // result. It is delivered once and then cleared.
            if (hasPendingResult && value != null) {
                val result = flowNavigatorResult
                hasPendingResult = false
                flowNavigatorResult = Bundle.EMPTY
                value.invoke(result)
            }
        }

    /** @see [Navigator.startNavigation]*/
    override fun startNavigation() {
        listener.navigationStart()

        if (flows.isNotEmpty()) {
            // Does nothing until build has set rootActivity.
            rootActivity?.let { flows.first().start(FlowStartBundle(it, Bundle.EMPTY)) }
        } else {
            // With no flows, the stream ends at once with an empty result.
            finishNavigation(Bundle.EMPTY)
        }
    }

    internal fun finishNavigation(results: Bundle) {
        deliverResult(results)
        listener.navigationFinish()
        // Release clears the callback through its setter, and a null value delivers nothing.
        releaseResources()
    }

    private fun deliverResult(toPropagate: Bundle) {
        if (onNavigationFinished == null) {
            flowNavigatorResult = toPropagate
            hasPendingResult = true
        } else onNavigationFinished?.invoke(toPropagate)
    }

    /** @see [Navigator.notifyFlowFinished]*/
    override fun notifyFlowFinished(viewClass: Class<out AppCompatActivity>, result: Bundle) {
        // Only the first flow whose view equals viewClass is used. An unknown class changes
        // nothing.
        flows.find { it.view == viewClass }?.also {
            it.result = result
            pendingStop = it.stop
        }
    }

    /** @see [Navigator.proceed]*/
    override fun proceed() {
        pendingStop?.invoke()
    }

    /** @see [Navigator.finish]*/
    override fun finish() {
        rootActivity?.finish()
    }

    /**
     * Drops all references when the root activity is destroyed, so pending stops and callbacks no
     * longer fire.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun destroy() {
        releaseResources()
    }

    private fun releaseResources() {
        rootActivity?.lifecycle?.removeObserver(this)
        rootActivity = null
        pendingStop = null
        onNavigationFinished = null
    }
}
