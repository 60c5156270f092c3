/*
 * Builds the single ConfigurationApi on first access, reading the facade's update config only
 * then, so later changes to that config are not picked up.
 */
package com.tormebex.nsdk.ota.configupdate.network.injector

import com.tormebex.nsdk.ota.configupdate.ConfigUpdateFacade
import com.tormebex.nsdk.ota.configupdate.network.ConfigurationApiFactory
import com.tormebex.nsdk.ota.configupdate.network.HttpClientProvider

object ConfigurationApiInjector {
    private val configurationApiLazy = lazy {
        ConfigurationApiFactory(HttpClientProvider).getApi(ConfigUpdateFacade.configurationUpdateConfig)
    }

    val configurationApi
        get() = configurationApiLazy.value
}
