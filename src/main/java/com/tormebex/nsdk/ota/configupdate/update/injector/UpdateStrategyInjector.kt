/*
 * Builds the default component filter from the facade's update configuration and a component
 * cache.
 */
package com.tormebex.nsdk.ota.configupdate.update.injector

import com.tormebex.nsdk.ota.configupdate.ConfigUpdateFacade
import com.tormebex.nsdk.ota.configupdate.update.strategy.ComponentFilter
import com.tormebex.nsdk.ota.configupdate.update.strategy.DefaultComponentFilter

internal object UpdateStrategyInjector {

    /**
     * The filter calls configurationCache() itself, so it holds a different cache object from the
     * one given to ConfigurationUpdater.
     */
    fun updateStrategy(): ComponentFilter {
        return DefaultComponentFilter(
            ConfigUpdateFacade.configurationUpdateConfig,
            ConfigurationCacheInjector.configurationCache()
        )
    }

}
