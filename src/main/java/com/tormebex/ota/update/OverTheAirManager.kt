/*
 * Implements OverTheAirApi by passing app version checks and the update screen to a
 * ForceUpdateSource, and component configuration to a ConfigurationUpdateSource. The companion's
 * init stores a ForceUpdateConfig in ForceUpdateConfigInjector and the components in a shared
 * field. Each component call rebuilds a ConfigurationUpdateConfig from both, so it reflects the
 * latest init. Small adapters forward source callbacks to the caller's lambdas or to each
 * OtaComponent's validate.
 */
package com.tormebex.ota.update

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting

import com.tormebex.locale.filter.SupportedLocaleFilter
import com.tormebex.locale2.LocaleProvider
import com.tormebex.nsdk.ota.translations.state.StateHolder
import com.tormebex.nsdk.ota.configupdate.UpdateListener
import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationValidator
import com.tormebex.nsdk.ota.forceupdate.UpdateCheckListener
import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig
import com.tormebex.nsdk.ota.forceupdate.config.injector.ForceUpdateConfigInjector
import com.tormebex.nsdk.ota.translations.OtaTranslations
import com.tormebex.ota.bridge.ConfigurationUpdateBridge
import com.tormebex.ota.bridge.ConfigurationUpdateSource
import com.tormebex.ota.bridge.ForceUpdateBridge
import com.tormebex.ota.bridge.ForceUpdateSource
import com.tormebex.ota.config.OverTheAirConfig

/**
 * Default implementation of [OverTheAirApi].
 */
@Keep
internal class OverTheAirManager @VisibleForTesting constructor(
    private val appUpdater: ForceUpdateSource,
    private val configUpdater: ConfigurationUpdateSource
) : OverTheAirApi {
    companion object {
        /**
         * Shared by every instance and replaced whole by each init; until then it is empty, which
         * gives an empty validator map.
         */
        private var components: List<OtaComponent> = emptyList()

        /**
         * Initialise the [OverTheAirManager] configuration.
         *
         * @param config The Ota configuration.
         * @param components The component configuration list.
         */
        fun init(config: OverTheAirConfig, components: List<OtaComponent>) {
            // Takes a snapshot of the user's supported locale at init time, while later component
            // calls read the locale again.
            ForceUpdateConfigInjector.forceUpdateConfig = ForceUpdateConfig(
                appName = config.appAlias,
                appVersion = config.appVersion,
                configHost = config.configHost,
                configLocale = LocaleProvider.localeExtractor.getUserLocale(SupportedLocaleFilter),
                isRequired = config.isRequired,
                isGooglePlay = config.isGooglePlay
            )

            Companion.components = components
        }

        /**
         * Set the default translations.
         *
         * @param context The context to extract the default translations.
         */
        @VisibleForTesting
        fun setDefaultTranslations(context: Context) {
            // Overwrites a global default in StateHolder, so it affects every reader of
            // StateHolder.EMPTY.
            StateHolder.EMPTY = OtaTranslations.default(context)
        }

        /**
         * Creates a configuration update config.
         */
        private fun createConfigUpdateConfig(components: List<OtaComponent>): ConfigurationUpdateConfig {
            val name = ForceUpdateConfigInjector.forceUpdateConfig.appName
            val version = ForceUpdateConfigInjector.forceUpdateConfig.appVersion
            // The locale is fetched fresh on each call, so a change of user locale after init
            // shows up here.
            val locale = LocaleProvider.localeExtractor.getUserLocale(SupportedLocaleFilter)
            val configHost = ForceUpdateConfigInjector.forceUpdateConfig.configHost
            val validatorMap = components.toValidatorMap()

            return ConfigurationUpdateConfig(name, version, configHost, locale, validatorMap)
        }

        /**
         * Create the configuration and used validator.
         */
        private fun List<OtaComponent>.toValidatorMap(): Map<ComponentConfiguration, ConfigurationValidatorAdapter> =
            map {
                // Each component becomes a key holding its default configuration, paired with an
                // adapter that validates through that same component; if two keys are equal, toMap
                // keeps the later one.
                return@map ComponentConfiguration(
                    name = it.name,
                    version = it.version,
                    configuration = it.defaultConfig
                ) to ConfigurationValidatorAdapter(it)
            }.toMap()
    }

    /**
     * Creates the manager with the default update bridges.
     */
    constructor() : this(
        appUpdater = ForceUpdateBridge(),
        configUpdater = ConfigurationUpdateBridge()
    )

    /**
     * Adapter for the ota component validator.
     *
     * @property component The component to be used for validation.
     */
    internal class ConfigurationValidatorAdapter(private val component: OtaComponent) : ConfigurationValidator {
        override fun validate(configuration: String): Boolean = component.validate(configuration)
    }

    /**
     * Notifies when the component configurations have been updated.
     */
    internal class ComponentUpdateListener(private val onUpdateCompleted: () -> Unit) : UpdateListener {
        /**
         * The updated configs list is dropped, so the caller only learns that an update arrived.
         */
        override fun onUpdate(configs: List<ComponentConfiguration>) = onUpdateCompleted()
    }

    /**
     * Returns the force update configuration version check.
     */
    internal class AppUpdateListener(private val callback: (Boolean) -> Unit) : UpdateCheckListener {
        override fun onVersionCheckCompleted(isNewVersionAvailable: Boolean) = callback(isNewVersionAvailable)
    }

    override fun checkAppUpdate(callback: (isNewVersionAvailable: Boolean) -> Unit) =
        appUpdater.checkIsNewVersionAvailable(AppUpdateListener(callback))

    override fun showOtaScreen(activity: Activity) {
        activity.startActivityForResult(
            appUpdater.getIntent(activity).apply {
                // Adds clear-top and single-top to the intent's existing flags, so an update
                // screen already in the task comes forward with the activities above it cleared.
                flags = flags +
                        Intent.FLAG_ACTIVITY_CLEAR_TOP +
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            },
            OTA_UPDATE_REQUEST_CODE
        )

        // Replaces the default transition for this start with a fade.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onResult(requestCode: Int, resultCode: Int, updateCallback: (Boolean) -> Unit) {
        // Results for other request codes are ignored, and the callback is not called at all.
        if (requestCode == OTA_UPDATE_REQUEST_CODE) {
            // Only RESULT_OK counts as a completed update; RESULT_CANCELED, for example, reports
            // false.
            updateCallback(resultCode == Activity.RESULT_OK)
        }
    }

    /**
     * Builds a fresh ConfigurationUpdateConfig from the current components on every call and
     * starts the fetch; onUpdateCompleted runs when the listener's onUpdate fires.
     */
    override fun checkComponentUpdate(context: Context, onUpdateCompleted: () -> Unit) =
        configUpdater.configurationUpdate(context, createConfigUpdateConfig(components))
            .fetchConfig(ComponentUpdateListener(onUpdateCompleted))

    /**
     * Uses the same freshly built config as checkComponentUpdate, then returns getConfig's answer
     * for name directly.
     */
    override fun getConfiguration(context: Context, name: String): String =
        configUpdater.configurationUpdate(context, createConfigUpdateConfig(components)).getConfig(name)
}

/**
 * Request code of the app update activity.
 */
private const val OTA_UPDATE_REQUEST_CODE = 2000
