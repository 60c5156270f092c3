package com.tormebex.nsdk.ota.configupdate

import android.content.Context
import com.tormebex.nsdk.ota.configupdate.repository.injector.SharedPreferencesHolder
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig
import com.tormebex.nsdk.ota.configupdate.update.injector.ConfigurationUpdateInjector
import kotlin.jvm.JvmStatic

object ConfigUpdateFacade {

    private var configUpdateConfig: ConfigurationUpdateConfig? = null

    /**
     * Creates [ConfigurationFetcher] instance and initializes Injector.
     *
     * @param context [Context] needed to initialize the shared preferences.
     * @param config [ConfigurationUpdateConfig] needed to Initialize the Config Update Facade.
     * @return Interface to OTA configuration update.
     */
    @JvmStatic
    fun configurationUpdate(
        context: Context,
        config: ConfigurationUpdateConfig
    ): ConfigurationFetcher {
        // Preferences must be set before the injector runs, because the repository reads the
        // holder's lateinit field.
        SharedPreferencesHolder.init(context)
        // Each call replaces the config, so the latest call wins for every later lookup.
        configUpdateConfig = config

        return ConfigurationUpdateInjector.configurationUpdate
    }

    /**
     * Reading this before configurationUpdate has been called throws IllegalStateException.
     */
    @JvmStatic
    val configurationUpdateConfig: ConfigurationUpdateConfig
        get() = configUpdateConfig
            ?: throw IllegalStateException("ConfigurationUpdateConfig is not initialized")
}
