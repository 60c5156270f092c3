/*
 * Declares the cache contract: store a configuration, then look up one or several configurations
 * by component name.
 */
package com.tormebex.nsdk.ota.configupdate.update.cache

import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration

/**
 * Stores latest versions of configurations
 */
internal interface ComponentCache {
    fun store(configuration: ComponentConfiguration)
    fun get(componentName: String): ComponentConfiguration
    fun get(componentNames: List<String>): List<ComponentConfiguration>
}
