package com.tormebex.ota.bridge

import android.content.Context
import com.tormebex.nsdk.ota.configupdate.ConfigurationFetcher
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig

/**
 * Interface to abstract the implementation of the [ConfigUpdateFacade]
 */
internal interface ConfigurationUpdateSource {
    /**
     * Returns the fetcher for the given config; implementations decide which facade builds it.
     */
    fun configurationUpdate(context: Context, config: ConfigurationUpdateConfig) : ConfigurationFetcher
}
