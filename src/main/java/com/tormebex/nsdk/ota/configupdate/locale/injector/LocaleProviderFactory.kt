/*
 * Builds a LocaleCodeProvider from the configuration held by ConfigUpdateFacade.
 */
package com.tormebex.nsdk.ota.configupdate.locale.injector

import com.tormebex.nsdk.ota.configupdate.ConfigUpdateFacade
import com.tormebex.nsdk.ota.configupdate.locale.LocaleCodeProvider
import com.tormebex.nsdk.ota.configupdate.locale.LocaleCodeProviderImpl

/**
 * Factory for a locale provider.
 */
internal object LocaleProviderFactory {

    fun localeCodeProvider(): LocaleCodeProvider {
        // This throws IllegalStateException unless ConfigUpdateFacade.configurationUpdate has
        // already been called.
        return LocaleCodeProviderImpl(ConfigUpdateFacade.configurationUpdateConfig)
    }
}
