/*
 * Assembles the remote update checker from three parts: the facade's update configuration, the
 * configuration API held by ConfigurationApiInjector, and a locale code provider.
 */
package com.tormebex.nsdk.ota.configupdate.update.injector

import com.tormebex.nsdk.ota.configupdate.ConfigUpdateFacade
import com.tormebex.nsdk.ota.configupdate.locale.injector.LocaleProviderFactory
import com.tormebex.nsdk.ota.configupdate.network.injector.ConfigurationApiInjector
import com.tormebex.nsdk.ota.configupdate.update.check.RemoteUpdateChecker
import com.tormebex.nsdk.ota.configupdate.update.check.UpdateChecker

internal object ConfigurationCheckerInjector {

    /**
     * A new checker is built on every call, and a new locale provider is requested from its
     * factory each time.
     */
    fun configurationChecker(): UpdateChecker {
        return RemoteUpdateChecker(
            ConfigUpdateFacade.configurationUpdateConfig,
            ConfigurationApiInjector.configurationApi,
            LocaleProviderFactory.localeCodeProvider()
        )
    }

}
