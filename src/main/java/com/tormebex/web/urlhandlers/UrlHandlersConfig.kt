/*
 * Describes the "urlHandlers" over-the-air component: its name, version, fallback configuration
 * text and a validate check. By default, validate accepts a configuration only if it parses as a
 * WebViewConfig.
 */
package com.tormebex.web.urlhandlers

import com.tormebex.ota.update.OtaComponent
import com.tormebex.web.config.WebViewConfigValidator

class UrlHandlersConfig internal constructor(
    override val defaultConfig: String,
    private val validator: (String) -> Boolean
) : OtaComponent {

    override val name = "urlHandlers"
    override val version = "2.0.1"

    constructor(defaultConfig: String) : this(
        defaultConfig = defaultConfig,
        validator = WebViewConfigValidator()
    )

    override fun validate(configuration: String) = validator.invoke(configuration)

    companion object
}
