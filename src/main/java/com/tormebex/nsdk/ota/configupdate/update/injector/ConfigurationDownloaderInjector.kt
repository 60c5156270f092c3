/*
 * Supplies the component config fetcher as an HTTP-based implementation built on the configuration
 * API object that the update checker also uses.
 */
package com.tormebex.nsdk.ota.configupdate.update.injector

import com.tormebex.nsdk.ota.configupdate.network.injector.ConfigurationApiInjector
import com.tormebex.nsdk.ota.configupdate.update.fetch.ComponentConfigFetcher
import com.tormebex.nsdk.ota.configupdate.update.fetch.HttpComponentConfigFetcher

internal object ConfigurationDownloaderInjector {

    /**
     * A new fetcher is created on every call.
     */
    fun configurationDownloader(): ComponentConfigFetcher {
        return HttpComponentConfigFetcher(
            ConfigurationApiInjector.configurationApi
        )
    }

}
