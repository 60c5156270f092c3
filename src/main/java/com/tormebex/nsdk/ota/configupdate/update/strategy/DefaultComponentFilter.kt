/*
 * Keeps only the components that meet two conditions: their name is among the update
 * configuration's component keys, and their version is strictly newer than the cached entry's.
 * Both versions are compared through VersionParser.
 */
package com.tormebex.nsdk.ota.configupdate.update.strategy

import com.tormebex.nsdk.ota.common.VersionParser
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig
import com.tormebex.nsdk.ota.configupdate.update.cache.ComponentCache
import com.tormebex.nsdk.ota.configupdate.update.model.ComponentInfo

internal class DefaultComponentFilter(
    config: ConfigurationUpdateConfig,
    private val cache: ComponentCache
) : ComponentFilter {

    /**
     * Only the configured names are used here; if two keys share a name, toMap keeps the later
     * version.
     */
    private val componentVersions = config.componentConfiguration.keys
        .map { it.name to it.version }
        .toMap()

    override fun filterComponents(components: List<ComponentInfo>): List<ComponentInfo> {
        // Sequence filters run element by element, so the cache is only queried for components
        // whose name passed the first filter.
        return components.asSequence()
            .filter { componentVersions.containsKey(it.name) }
            .filter(this::hasNewestVersion)
            .toList()
    }

    /**
     * A compareTo result of zero, meaning equal versions, counts as not newer, so that component
     * is dropped.
     */
    private fun hasNewestVersion(componentInfo: ComponentInfo): Boolean {
        return VersionParser.parse(componentInfo.version)
            .compareTo(
                VersionParser.parse(cache.get(componentInfo.name).version)
            ) > 0
    }

}
