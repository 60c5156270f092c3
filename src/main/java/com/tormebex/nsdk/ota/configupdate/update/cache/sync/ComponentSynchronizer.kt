package com.tormebex.nsdk.ota.configupdate.update.cache.sync

import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration

/**
 * Contains a mechanism of update configuration in nsdk algorithm
 */
internal interface ComponentSynchronizer {
    /**
     * Returns the configuration that should be in effect, either the given one or a previously
     * kept one.
     */
    fun synchronize(config: ComponentConfiguration): ComponentConfiguration
}
