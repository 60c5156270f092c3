/*
 * Sends configuration update requests to the static ConfigUpdateFacade, so callers can depend on
 * ConfigurationUpdateSource instead.
 */
package com.tormebex.ota.bridge

import android.content.Context
import com.tormebex.nsdk.ota.configupdate.ConfigUpdateFacade
import com.tormebex.nsdk.ota.configupdate.ConfigurationFetcher
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig

internal class ConfigurationUpdateBridge: ConfigurationUpdateSource {
    /**
     * Context and config pass through unchanged, and the facade's fetcher is returned.
     */
    override fun configurationUpdate(context: Context, config: ConfigurationUpdateConfig): ConfigurationFetcher
            = ConfigUpdateFacade.configurationUpdate(context, config)
}
