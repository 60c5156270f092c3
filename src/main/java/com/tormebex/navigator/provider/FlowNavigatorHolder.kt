/*
 * Lazily builds a single shared FlowNavigator whose state store writes every state change to the
 * Android debug log, tagged with the store's simple class name.
 */
package com.tormebex.navigator.provider

import android.util.Log
import com.tormebex.navigator.domain.FlowNavigator
import com.tormebex.navigator.domain.NavigationStateStore
import kotlin.LazyThreadSafetyMode

internal object FlowNavigatorHolder {
    val flowNavigator: FlowNavigator by lazy(LazyThreadSafetyMode.NONE) {
        val logger = NavigationStateStore()
        logger.observe {
            Log.d(NavigationStateStore::class.java.simpleName, "State: $it")
        }
        FlowNavigator(logger)
    }
}
