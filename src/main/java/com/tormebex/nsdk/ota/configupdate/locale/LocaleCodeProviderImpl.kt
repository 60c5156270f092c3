/*
 * Reads configurationLocale on each call; e.g. en-GB, via toLanguageTag, becomes en-gb.
 */
package com.tormebex.nsdk.ota.configupdate.locale

import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig

/**
 * Gives the configured locale's language tag in lower case (es-es), as the configuration path and
 * the stored copies use it.
 */
internal class LocaleCodeProviderImpl(private val config: ConfigurationUpdateConfig) : LocaleCodeProvider {

    /**
     * Language tags use hyphens, never underscores, so the code fits a URL path segment.
     */
    override fun getLocaleCode(): String = config.configurationLocale.toLanguageTag().toLowerCase()
}
