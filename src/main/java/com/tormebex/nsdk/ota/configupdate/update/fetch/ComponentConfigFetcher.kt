/*
 * Declares an asynchronous fetch that turns component descriptors into their downloaded
 * configurations, delivered through a callback.
 */
package com.tormebex.nsdk.ota.configupdate.update.fetch

import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration
import com.tormebex.nsdk.ota.configupdate.update.model.ComponentInfo

/**
 * Fetches configuration and version of configuration
 */
internal interface ComponentConfigFetcher {
    fun fetchConfig(components: List<ComponentInfo>, callback: (List<ComponentConfiguration>) -> Unit)
}
