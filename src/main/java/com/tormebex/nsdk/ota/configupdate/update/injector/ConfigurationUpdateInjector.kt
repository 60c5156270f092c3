/*
 * Exposes one lazily built ConfigurationUpdater as the configuration fetcher, wiring the
 * configuration, filter, cache, checker and downloader from the sibling injectors.
 */
package com.tormebex.nsdk.ota.configupdate.update.injector

import com.tormebex.nsdk.ota.configupdate.ConfigurationFetcher
import com.tormebex.nsdk.ota.configupdate.ConfigUpdateFacade
import com.tormebex.nsdk.ota.configupdate.update.ConfigurationUpdater

internal object ConfigurationUpdateInjector {

    /**
     * Built on first access and reused afterwards; the default lazy mode is synchronized, so
     * concurrent first readers still get a single instance.
     */
    val configurationUpdate: ConfigurationFetcher by lazy {
        ConfigurationUpdater(
            ConfigUpdateFacade.configurationUpdateConfig,
            UpdateStrategyInjector.updateStrategy(),
            ConfigurationCacheInjector.configurationCache(),
            ConfigurationCheckerInjector.configurationChecker(),
            ConfigurationDownloaderInjector.configurationDownloader()
        )
    }

}
