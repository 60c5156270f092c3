/*
 * Fetches a named configuration string through an OverTheAirApi. By default the name is
 * "urlHandlers" and the loader is a new OverTheAirManager.
 */
package com.tormebex.web.urlhandlers

import android.content.Context
import com.tormebex.ota.update.OverTheAirApi
import com.tormebex.ota.update.OverTheAirManager

class ConfigSource(
    private val configName: String = "urlHandlers",
    private val configLoader: OverTheAirApi = OverTheAirManager()
) {
    fun getConfiguration(context: Context): String {
        return configLoader.getConfiguration( context, configName )
    }
}
