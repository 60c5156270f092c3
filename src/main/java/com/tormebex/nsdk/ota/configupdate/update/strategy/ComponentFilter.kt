/*
 * Contract for narrowing a list of components to a subset of them.
 */
package com.tormebex.nsdk.ota.configupdate.update.strategy

import com.tormebex.nsdk.ota.configupdate.update.model.ComponentInfo

internal interface ComponentFilter {
    fun filterComponents(components: List<ComponentInfo>): List<ComponentInfo>
}
