/*
 * Returns the shared FlowNavigator as a Navigator, building it on first call.
 */
package com.tormebex.navigator.provider

import com.tormebex.navigator.Navigator

object NavigatorAccessor {
    fun get(): Navigator {
        return FlowNavigatorHolder.flowNavigator
    }
}
