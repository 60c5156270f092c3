/*
 * Holds the application's identity, configuration host, locale and a map from each component
 * configuration to its validator. It checks these in init, so an invalid setup fails at
 * construction.
 */
package com.tormebex.nsdk.ota.configupdate.config

import com.tormebex.nsdk.ota.validation.UrlValidator
import java.util.Locale

/**
 * Application configuration for configuration update.
 */
data class ConfigurationUpdateConfig(
    val applicationName: String,
    val applicationVersion: String,
    val configurationHost: String,
    val configurationLocale: Locale,
    val componentConfiguration: Map<ComponentConfiguration, ConfigurationValidator>,
    internal var urlValidator: (String) -> Boolean = UrlValidator()
) {

    /**
     * The urlValidator constructor property is set before init runs, so a caller-supplied check is
     * the one used.
     */
    private fun isValidHost(host: String) = urlValidator(host)

    init {
        require(applicationName.isNotBlank()) { "Application name must be defined." }
        require(applicationVersion.isNotBlank()) { "Application version must be defined." }
        require(isValidHost(configurationHost)) { "Configuration server must be defined and valid." }
        // A locale with no language still yields "und", so this check passes for it.
        configurationLocale.toLanguageTag()
            .let { require(it.isNotEmpty()) { "Configuration locale should provide language tag value." } }
        require(componentConfiguration.isNotEmpty()) { "Component configuration map should contain at least one element." }
    }
}
