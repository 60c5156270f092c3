/*
 * Exposes the game URL handler configuration as an OTA component with a fixed name and version.
 * Checking each incoming configuration string is left to an injected predicate, which defaults to
 * ConfigValidator.
 */
package com.tormebex.game.ota

import com.tormebex.game.config.ConfigValidator
import com.tormebex.ota.update.OtaComponent

/**
 * Also the default key GameUrlHandlerConfigurationProvider uses to read this plugin's configuration.
 */
internal const val GAME_PLUGIN_NAME = "gameUrlHandlers"
private const val GAME_PLUGIN_VERSION = "1.0.0"

/**
 * OTA plugin.
 */
internal class GameConfigPlugin
constructor(override val defaultConfig: String,
            private val validator: (String) -> Boolean
) : OtaComponent {

    constructor(defaultConfig: String) : this(
        defaultConfig,
        ConfigValidator()
    )

    override val name = GAME_PLUGIN_NAME

    override val version = GAME_PLUGIN_VERSION

    override fun validate(configuration: String): Boolean {
        // With the default ConfigValidator, a configuration that fails to parse is logged and
        // yields false instead of throwing.
        return validator(configuration)
    }
}
