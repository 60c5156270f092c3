/*
 * Builds the version-aware synchronizer that ConfigurationCacheInjector passes to each in-memory
 * cache, from the configuration repository and a locale code provider.
 */
package com.tormebex.nsdk.ota.configupdate.update.injector

import com.tormebex.nsdk.ota.configupdate.locale.injector.LocaleProviderFactory
import com.tormebex.nsdk.ota.configupdate.repository.injector.ConfigurationRepositoryFactory
import com.tormebex.nsdk.ota.configupdate.update.cache.sync.ComponentSynchronizer
import com.tormebex.nsdk.ota.configupdate.update.cache.sync.VersionAwareSynchronizer

internal object ConfigurationSynchronizerInjector {

    /**
     * Returns a new synchronizer per call, so each cache built by ConfigurationCacheInjector gets
     * its own.
     */
    fun configurationSynchronizer(): ComponentSynchronizer {
        return VersionAwareSynchronizer(
            ConfigurationRepositoryFactory.configurationRepository(),
            LocaleProviderFactory.localeCodeProvider()
        )
    }

}
