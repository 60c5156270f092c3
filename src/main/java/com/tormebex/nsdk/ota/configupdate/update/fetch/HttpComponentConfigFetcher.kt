/*
 * Starts one HTTP request per component URL, each with its own ComponentFetchCallback. The
 * callbacks share a countdown and a results list, so the callback fires once all requests have
 * completed.
 */
package com.tormebex.nsdk.ota.configupdate.update.fetch

import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration
import com.tormebex.nsdk.ota.configupdate.network.ConfigurationApi
import com.tormebex.nsdk.ota.configupdate.update.model.ComponentInfo
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

/**
 * Fetches configurations via HTTP
 */
internal class HttpComponentConfigFetcher(private val api: ConfigurationApi) : ComponentConfigFetcher {

    override fun fetchConfig(components: List<ComponentInfo>, callback: (List<ComponentConfiguration>) -> Unit) {
        val numberOfRequests = AtomicInteger(components.size)
        val results = Collections.synchronizedList(emptyList<ComponentConfiguration>()).toMutableList()
        // With no components, no request would ever bring the counter to zero, so the callback is
        // invoked here directly with the empty list.
        if (components.isEmpty()) {
            callback.invoke(results)
        }
        components.forEach { component ->
            api.getComponentConfig(component.url).enqueue(
                ComponentFetchCallback(component, this, results, numberOfRequests, callback)
            )
        }
    }
}
