/*
 * Chooses between an incoming configuration and the one persisted for the current locale by
 * comparing their parsed versions. The incoming configuration is persisted only when it is newer.
 */
package com.tormebex.nsdk.ota.configupdate.update.cache.sync

import com.tormebex.nsdk.ota.common.Version
import com.tormebex.nsdk.ota.common.VersionParser
import com.tormebex.nsdk.ota.configupdate.locale.LocaleCodeProvider
import com.tormebex.nsdk.ota.configupdate.repository.ConfigurationRepository
import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration

/**
 * Responsible for configuration updates based on version
 */
internal class VersionAwareSynchronizer(
    private val configStore: ConfigurationRepository,
    private val localeProvider: LocaleCodeProvider
) :
    ComponentSynchronizer {

    override fun synchronize(config: ComponentConfiguration): ComponentConfiguration {
        val persistedConfig = configStore.get(config.name, localeProvider.getLocaleCode())
        // The check is strictly greater-than: incoming 1.2.0 over stored 1.1.0 is stored and
        // returned, while an equal version keeps the persisted copy.
        return if (parseVersion(config) > parseVersion(persistedConfig)) {
            configStore.store(config, localeProvider.getLocaleCode())
            config
        } else {
            persistedConfig
        }
    }

    private fun parseVersion(configuration: ComponentConfiguration): Version {
        return VersionParser.parse(configuration.version)
    }
}
