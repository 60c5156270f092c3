package com.tormebex.navigator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Handles the synchronous and asynchronous execution of a navigation flow.
 * After adding each [NavigationFlow] to the chain with [addFlow] of the [NavigatorBuilder] instance, when [build] is executed, the stream of navigation is created.
 * When the [startNavigation] method is executed, the first [NavigationFlow] is started.
 * Based on the business logic the individual or all the navigation flows should be executed at a determinate time, this can be accomplished with [proceed]
 * The final result of the whole chain execution can be harvested with [onNavigationFinished]
 * Whenever any flow is added [NavigationListener.flowAdded] is reported.
 */
interface Navigator {

    /**
     * Start the navigation stream execution.
     * The first [NavigationFlow] is started with a [FlowStartBundle] holding the root activity and an empty [Bundle].
     * In cases where there are no flows added, the navigation stream ends and the [onNavigationFinished] callback is executed.
     */
    fun startNavigation()

    /**
     * Define a callback that will receive the final result of the execution.
     * Each [NavigationFlow] can result any kind of [Bundle] after being stopped.
     * The navigation stream passes each partial result to the following view under the same flux.
     * When the last navigation flow is stopped, this finishes execution, the overall result is reported to this callback.
     */
    var onNavigationFinished: ((Bundle) -> Unit)?

    /**
     * Finishes the root activity of the navigation.
     */
    fun finish()

    /**
     * Stores the [result] of the flow showing [viewClass] and makes its [NavigationFlow.stop] the one executed by [proceed].
     *
     * @param viewClass @type [Class]<[AppCompatActivity]> the current view under execution.
     * @param result @type [Bundle] the result of the view.
     */
    fun notifyFlowFinished(viewClass: Class<out AppCompatActivity>, result: Bundle = Bundle.EMPTY)

    /**
     * Optionally the execution stream can be stopped and started deferred, at any time the state of the navigation can be reported with the [Navigator.notifyFlowFinished].
     * Based on the resulted state, the navigation must be executed by calling [proceed].
     * Each call of [proceed] will execute the corresponding [NavigationFlow.stop] block.
     */
    fun proceed()

    /**
     * Empty companion so extensions can be declared as Navigator.Companion members.
     */
    companion object
}
