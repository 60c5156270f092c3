/*
 * Builds the component cache: an in-memory cache given the facade's update configuration and a
 * synchronizer from ConfigurationSynchronizerInjector.
 */
package com.tormebex.nsdk.ota.configupdate.update.injector

import com.tormebex.nsdk.ota.configupdate.ConfigUpdateFacade
import com.tormebex.nsdk.ota.configupdate.update.cache.ComponentCache
import com.tormebex.nsdk.ota.configupdate.update.cache.InMemoryComponentCache

internal object ConfigurationCacheInjector {

    /**
     * Each call constructs a separate cache object along with a new synchronizer.
     */
    fun configurationCache(): ComponentCache {
        return InMemoryComponentCache(
            ConfigUpdateFacade.configurationUpdateConfig,
            ConfigurationSynchronizerInjector.configurationSynchronizer()
        )
    }

}
