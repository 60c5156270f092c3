/*
 * Runs one update cycle: it asks the checker for server configurations, narrows them with the
 * filter, downloads the remaining components, keeps only those their validator accepts, caches
 * them, and reports the cached set for every configured component. The callbacks are nested, so
 * each step starts only after the previous one delivers its result. getConfig reads a single
 * component straight from the cache.
 */
package com.tormebex.nsdk.ota.configupdate.update

import com.tormebex.nsdk.ota.configupdate.ConfigurationFetcher
import com.tormebex.nsdk.ota.configupdate.UpdateListener
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationValidator
import com.tormebex.nsdk.ota.configupdate.update.cache.ComponentCache
import com.tormebex.nsdk.ota.configupdate.update.check.UpdateChecker
import com.tormebex.nsdk.ota.configupdate.update.fetch.ComponentConfigFetcher
import com.tormebex.nsdk.ota.configupdate.update.strategy.ComponentFilter
import com.tormebex.nsdk.ota.logging.LoggerHolder

internal class ConfigurationUpdater(
    config: ConfigurationUpdateConfig,
    private val strategy: ComponentFilter,
    private val cache: ComponentCache,
    private val configChecker: UpdateChecker,
    private val downloader: ComponentConfigFetcher
) : ConfigurationFetcher {

    /**
     * Keyed by component name; a downloaded configuration whose name is missing here makes
     * getValue throw NoSuchElementException.
     */
    private val validators: Map<String, ConfigurationValidator> =
        config.componentConfiguration.entries.associate { it.key.name to it.value }

    override fun fetchConfig(callback: UpdateListener) {
        configChecker.checkConfiguration { serverConfigurations ->
            LoggerHolder.logger.d("CONFIG_UPDATE", "List of server configurations: ${serverConfigurations.map { it.name }}")
            serverConfigurations.let(strategy::filterComponents)
                .let { components ->
                    downloader.fetchConfig(components) { newConfigurations ->
                        // Only configurations accepted by their component's validator are cached
                        newConfigurations
                            .filter { componentConfiguration ->
                                val configurationValidator =
                                    validators.getValue(componentConfiguration.name)
                                configurationValidator.validate(componentConfiguration.configuration)
                            }
                            .forEach(cache::store)
                        // Reports every configured component from the cache, not only those stored
                        // in this run, so values cached earlier are included.
                        callback.onUpdate(cache.get(validators.keys.toList()))
                    }
                }
        }
    }

    override fun getConfig(name: String): String =
        cache.get(name).configuration
}
