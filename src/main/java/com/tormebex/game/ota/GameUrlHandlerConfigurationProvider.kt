/*
 * Fetches the game URL handler's OTA configuration text by a key and source fixed at construction.
 */
package com.tormebex.game.ota

import android.content.Context
import com.tormebex.ota.update.OverTheAirApi
import com.tormebex.ota.update.OverTheAirManager

/**
 * Reads a `configuration` JSON from OTA.
 */
internal class GameUrlHandlerConfigurationProvider
constructor(private val configKey: String,
            private val configSource: OverTheAirApi
) {

    // Defaults to the plugin name as key, so it reads the configuration registered by
    // GameConfigPlugin.
    constructor() : this(GAME_PLUGIN_NAME,
        OverTheAirManager()
    )

    // Asks the source again on every call; this class keeps no copy.
    fun getConfiguration(context: Context): String {
        return configSource.getConfiguration(context, configKey)
    }
}
