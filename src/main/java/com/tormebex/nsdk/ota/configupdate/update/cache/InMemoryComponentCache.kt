/*
 * Keeps one configuration per component name in a mutable map. Every initial or stored entry goes
 * through the synchronizer first, so the map holds the synchronizer's chosen result rather than
 * the raw input.
 */
package com.tormebex.nsdk.ota.configupdate.update.cache

import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig
import com.tormebex.nsdk.ota.configupdate.update.cache.sync.ComponentSynchronizer

/**
 * Keeps configurations in memory, each one passed through the synchronizer
 */
internal class InMemoryComponentCache(
    config: ConfigurationUpdateConfig,
    private val synchronizer: ComponentSynchronizer
) : ComponentCache {

    /**
     * Seeded from the configured components at construction; when two entries share a name, the
     * later one wins.
     */
    private val entities = config.componentConfiguration.keys
        .asSequence()
        .map { synchronizer.synchronize(it) }
        .associateBy { it.name }
        .toMutableMap()

    override fun store(configuration: ComponentConfiguration) {
        entities[configuration.name] = synchronizer.synchronize(configuration)
    }

    override fun get(componentNames: List<String>): List<ComponentConfiguration> =
        componentNames.map { name: String ->
            get(name)
        }

    override fun get(componentName: String): ComponentConfiguration {
        // An unknown name gets a fresh default configuration, which is not added to the map.
        return entities[componentName] ?: ComponentConfiguration(componentName)
    }
}
