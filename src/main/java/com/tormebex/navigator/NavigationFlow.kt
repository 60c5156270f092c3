package com.tormebex.navigator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.navigator.flowstart.FlowStartBundle

/**
 * Handles the start and completion of a navigation [view], also carries the [result] (if any) to the next element of the navigation stack.
 */
interface NavigationFlow {
    /** View class involved on the flow.*/
    val view: Class<out AppCompatActivity>?

    /** Function for starting the navigation flow view. */
    var start: FlowStartBundle.() -> Unit

    /** Function for stopping the flow view. If there is a next view defined, it will start with the result of executing the stop function */
    var stop: () -> Bundle

    /** Result of stopping the current flow, will be passed to the next flow that will start.*/
    var result: Bundle

    /** Convenience function for skipping the current flow.*/
    var skip: (NavigationFlow) -> Unit
}
