/*
 * Returns the same shared FlowNavigator as a NavigatorBuilder, building it on first call.
 */
package com.tormebex.navigator.provider

import com.tormebex.navigator.NavigatorBuilder

object SecondaryNavigatorAccessor {
    fun get(): NavigatorBuilder {
        return FlowNavigatorHolder.flowNavigator
    }
}
