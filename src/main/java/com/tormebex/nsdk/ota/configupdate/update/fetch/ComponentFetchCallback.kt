/*
 * Handles the result of one component request. All callbacks from one fetch share a results list
 * and a countdown of pending requests, and whichever one finishes last hands the collected list to
 * the callback.
 */
package com.tormebex.nsdk.ota.configupdate.update.fetch

import com.google.gson.JsonElement
import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration
import com.tormebex.nsdk.ota.configupdate.update.model.ComponentInfo
import com.tormebex.nsdk.ota.logging.LoggerHolder
import java.util.concurrent.atomic.AtomicInteger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Collects the configuration of one component and invokes the callback once all requests are done
 */
internal class ComponentFetchCallback(
    val component: ComponentInfo,
    val fetcher: HttpComponentConfigFetcher,
    val results: MutableList<ComponentConfiguration>,
    val numberOfRequests: AtomicInteger,
    val callback: (List<ComponentConfiguration>) -> Unit
) : Callback<JsonElement> {
    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        LoggerHolder.logger.e("CONFIG_UPDATE", "Fetch component: ${component.name} exception", t)
        // A failed request still counts as finished, so the final callback is not held up; that
        // component is just absent from the results.
        completeOne()
    }

    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
        if (response.isSuccessful) {
            LoggerHolder.logger.d("CONFIG_UPDATE", "Fetch component config for: ${component.name}")
            // Only successful responses are kept, storing the JSON body as text together with the
            // descriptor's version.
            results.add(ComponentConfiguration(component.name, component.version, response.body().toString()))
        }

        completeOne()
    }

    private fun completeOne() {
        // With three components the counter goes 3, 2, 1, 0, and only the call that reaches zero
        // invokes the callback.
        if (numberOfRequests.decrementAndGet() == 0) {
            callback.invoke(results)
        }
    }
}
