/*
 * Sets the process-wide singletons in two passes. attachBaseContext fills the holders a host may
 * read before onCreate. onCreate reapplies the forced locale, then sets up logging, translations,
 * parsers, the web bridge, the OTA plugins, analytics, navigation and the game query headers, with
 * each step after the holders it reads. A companion flag stops the once-per-process work (push
 * SDK, allowed domains, secondary-navigator flows) from running again when the application is
 * created again. Settings and raw resources are read through two helpers, setting and raw.
 */
package who.whcasinospain

import android.content.Context
import android.util.Log
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.tormebex.alloweddomains.matcher.holder.AllowedDomainsHolder
import com.tormebex.deeplinks.DeepLinkRouter
import com.tormebex.featuretoggle.config.parser.FeatureToggleParser
import com.tormebex.featuretoggle.ota.FeatureToggleOtaConfig
import com.tormebex.firsttimelogin.flow.FirstTimeLoginFlow
import com.tormebex.appshortcuts.analytics.LogcatAppShortcutAnalytics
import com.tormebex.appshortcuts.analytics.provider.AppShortcutAnalyticsProvider
import com.tormebex.game.ota.GameConfigPlugin
import com.tormebex.gamerepo.query.GameQueryProvider
import com.tormebex.gamerepo.query.headers.HeadersConfiguration
import com.tormebex.geolocation.domain.ActivityGeolocationChecker
import com.tormebex.geolocation.flow.GeolocationFlow
import com.tormebex.locale.config.utils.createConfigurationForLocale
import com.tormebex.locale.filter.SupportedLocaleFilter
import com.tormebex.locale.store.LocaleStore
import com.tormebex.locale2.LocaleProvider
import com.tormebex.logger.app.AppLogger
import com.tormebex.logging.Logs
import com.tormebex.logging.android.AndroidLogger
import com.tormebex.logger.components.LoggingComponent
import com.tormebex.login.actions.parser.ActionPayloadStrategies
import com.tormebex.login.analytics.LoginAnalytics
import com.tormebex.login.analytics.LoginAnalyticsHolder
import com.tormebex.login.preferences.parser.LoginPreferenceParser
import com.tormebex.login.preferences.parser.SelectLoginPreferencesPayloadParser
import com.tormebex.login.preferences.parser.SetLoginPreferencesPayloadParser
import com.tormebex.navigator.provider.SecondaryNavigatorAccessor
import com.tormebex.networkerror.translations.Translations as NetworkErrorTranslations
import com.tormebex.networkerror.translations.holder.TranslationsHolder as NetworkErrorTranslationsHolder
import com.tormebex.nsdk.analytics.registry.AnalyticsRegistry
import com.tormebex.nsdk.push.airship.AirshipPushManager
import com.tormebex.nsdk.push.airship.config.UrbanAirshipConfig
import com.tormebex.nsdk.push.airship.config.UrbanAirshipInAppConfig
import com.tormebex.nsdk.push.analytics.locator.AnalyticsLocator
import com.tormebex.nsdk.push.template.PushTemplate
import com.tormebex.nsdk.push.template.PushTemplateProvider
import com.tormebex.ota.config.OverTheAirConfig
import com.tormebex.ota.flow.OverTheAirUpdateEntry
import com.tormebex.ota.update.OverTheAirManager
import com.tormebex.parser.ParserHolder
import com.tormebex.preferences.PreferencesProvider
import com.tormebex.productnavigation.parser.ProductNavigationParser
import com.tormebex.registration.rememberdetails.RememberDetailsTranslations
import com.tormebex.registration.rememberdetails.holder.RememberDetailsDefaults
import com.tormebex.reporting.crashlytics.logger.CrashlyticsLogger
import com.tormebex.ratemyapp.config.parser.RateMyAppConfigParser
import com.tormebex.ratemyapp.ota.RateMyAppOtaConfig
import com.tormebex.specialoffers.flow.SpecialOffersFlow
import com.tormebex.url.UrlProviderHolder
import com.tormebex.web.WebBridge
import com.tormebex.widget.games.GamesWidgetConfig
import com.tormebex.widget.games.GamesWidgetConfigs
import com.tormebex.web.urlhandlers.UrlHandlersConfig
import com.tormebex.web.view.headers.HeadersProviderHolder
import who.whbase.BaseApplication
import who.whbase.analytics.adobe.AdobeAnalytics
import who.whbase.analytics.adobe.AdobeMessageTracker
import who.whbase.analytics.adobe.holder.AdobeAnalyticsHolder
import who.whbase.analytics.appsflyer.AppsFlyerAnalytics
import who.whbase.analytics.appsflyer.AppsFlyerCommonAnalytics
import who.whbase.analytics.appsflyer.holder.AppsFlyerHolder
import who.whbase.analytics.facebook.FacebookAnalytics
import who.whbase.analytics.facebook.holder.FacebookHolder
import who.whcasino.config.EnvironmentBaseUrlProvider
import who.whcasino.config.LocaleConfig
import who.whcasino.config.geolocation.GeolocationConfig
import who.whcasino.config.login.setupLoginAndRegistration
import who.whcasino.content.domain.headers.GamingStackHeaders
import who.whcasino.content.view.CasinoActivity

/**
 * The app's start: forces the locale and sets up every holder and SDK the screens read. Values no
 * source holds are settings (res/values/settings.xml), each overridable by a system property of the
 * same name.
 */
class CasinoApplication : BaseApplication(LocaleConfig.defaultLocale) {

    override fun attachBaseContext(base: Context) {
        // The locale provider is set up once a process and throws on a second call: a test host
        // creates the application again in the same process.
        try {
            // Only IllegalArgumentException is caught; the holder setup below runs after both a
            // first and a repeated attach.
            super.attachBaseContext(base)
        } catch (e: IllegalArgumentException) {
            Log.w("START", "Application created again in this process: ${e.message}")
        }
        // Set on attach: a host may build the manifest's receivers before onCreate, the games
        // widget reads the base URL when it is built and the push receiver takes the tracker.
        UrlProviderHolder.urlProvider = EnvironmentBaseUrlProvider(PreferencesProvider.preferences)
        AdobeAnalyticsHolder.adobeAnalytics = AdobeAnalytics(this)
        // Depends on the Adobe holder set on the line above; onCreate reuses that same instance
        // rather than building another.
        AnalyticsLocator.tracker = AdobeMessageTracker(AdobeAnalyticsHolder.adobeAnalytics.provider)
    }

    override fun onCreate() {
        // A host may reset the application's resources to the device's configuration once it is
        // attached (Robolectric does); the forced locale is applied to them again.
        LocaleStore.forcedLocale?.let {
            // updateConfiguration changes this Resources object in place.
            // createConfigurationContext would return a new context and leave the application's
            // own resources unchanged.
            @Suppress("DEPRECATION")
            resources.updateConfiguration(createConfigurationForLocale(resources.configuration, it), resources.displayMetrics)
        }
        // Runs after the locale is reapplied, so whatever super.onCreate reads from resources uses
        // the forced locale.
        super.onCreate()
        val preferences = PreferencesProvider.preferences

        // First among the setup calls, so failures in the steps after it happen with crash
        // reporting already set up.
        setupCrashReporting(setting(R.string.crittercism_app_id))
        Logs.setLogger(AndroidLogger(), CrashlyticsLogger())
        // Every LoggingComponent value is passed, so all components log.
        AppLogger.setup(*LoggingComponent.values())
        // These translations are built from this context after the locale is reapplied, so they
        // take the forced locale's strings.
        setupTranslations()
        NetworkErrorTranslationsHolder.translations = NetworkErrorTranslations.default(this)
        RememberDetailsDefaults.empty = RememberDetailsTranslations.fromContext(this)
        ActivityGeolocationChecker.setDefaultTranslations(this)

        // The payload strategies are registered before OverTheAirManager.init, whose plugin list
        // includes the feature-toggle and rate-my-app configs these parsers cover.
        ParserHolder.init(
            ActionPayloadStrategies.onActionRequestedPayloadStrategy,
            LoginPreferenceParser.loginPreferencesPayloadStrategy,
            SelectLoginPreferencesPayloadParser.selectLoginPreferencesPayloadStrategy,
            SetLoginPreferencesPayloadParser.setLoginPreferencesPayloadStrategy,
            ProductNavigationParser.productNavigationStrategy,
            FeatureToggleParser.featureToggleStrategy,
            RateMyAppConfigParser.rateMyAppStrategy
        )

        HeadersProviderHolder.headersProvider = GamingStackHeaders(preferences)
        // All six names come through setting, so each one can be replaced by a system property
        // named after the resource's entry name.
        WebBridge.init(
            setting(R.string.js_bridge_name),
            setting(R.string.handshake_function_name),
            setting(R.string.publish_function_name),
            setting(R.string.subscribe_function_name),
            setting(R.string.message_bus_ready_action),
            setting(R.string.message_bus_available_payload)
        )

        // isRequired and isGooglePlay use String.toBoolean, which is true only for "true" in any
        // case; any other value, such as "yes", gives false. appVersion is the installed
        // versionName of this package. Each plugin is given its raw resource, read whole as text.
        OverTheAirManager.init(
            OverTheAirConfig(
                appAlias = setting(R.string.ota_app_alias),
                appVersion = packageManager.getPackageInfo(packageName, 0).versionName,
                configHost = setting(R.string.ota_config_host),
                isRequired = setting(R.string.ota_required).toBoolean(),
                isGooglePlay = setting(R.string.ota_google_play).toBoolean()
            ),
            listOf(
                UrlHandlersConfig(raw(R.raw.url_handlers_config)),
                FeatureToggleOtaConfig(raw(R.raw.feature_toggles_config)),
                RateMyAppOtaConfig(raw(R.raw.rate_my_app_config)),
                GameConfigPlugin(raw(R.raw.game_url_handlers_config))
            )
        )

        // The common analytics on the next line reads this holder's provider, so these two lines
        // must stay in this order.
        AppsFlyerHolder.appsFlyerAnalytics = AppsFlyerAnalytics(this, setting(R.string.appsflyer_dev_key))
        AppsFlyerHolder.appsFlyerCommonAnalytics = AppsFlyerCommonAnalytics(AppsFlyerHolder.appsFlyerAnalytics.provider)
        FacebookHolder.facebookAnalytics = FacebookAnalytics(this)
        val adobe = AdobeAnalyticsHolder.adobeAnalytics.provider
        // Needs all three holders set above; the Adobe one was set in attachBaseContext.
        AnalyticsRegistry.setAnalyticsProviders(adobe, AppsFlyerHolder.appsFlyerAnalytics.provider, FacebookHolder.facebookAnalytics.provider)
        // Login analytics and geolocation analytics share the Adobe provider with the registry.
        LoginAnalyticsHolder.loginAnalytics = LoginAnalytics(setting(R.string.analytics_platform), adobe)
        ActivityGeolocationChecker.setAdobeGeolocationAnalytics(setting(R.string.geolocation_analytics_section), adobe)

        // CasinoActivity is the only activity class given to the router.
        DeepLinkRouter.init(this, listOf(CasinoActivity::class.java))
        GeolocationConfig.setupGeolocation(preferences)
        setupLoginAndRegistration(this)
        // The user's locale as filtered through SupportedLocaleFilter; both locale headers below
        // derive from it.
        val appLocale = LocaleProvider.localeExtractor.getUserLocale(SupportedLocaleFilter)
        // Example: for the locale es-ES, language is es-es and viewerLocale is es. The other
        // header values are fixed strings.
        GameQueryProvider.init(
            setting(R.string.graphql_endpoint),
            HeadersConfiguration(
                product = "casino",
                language = appLocale.toLanguageTag().lowercase(),
                viewerLocale = appLocale.country.lowercase(),
                viewerScreen = "normal",
                viewerDevice = "android-native",
                sessionToken = ""
            )
        )
        // getString is used here, not setting, so a system property cannot change this scheme.
        GamesWidgetConfigs.config = GamesWidgetConfig(getString(R.string.app_scheme), "deeplinkURL")
        // App shortcut analytics go to Logcat through LogcatAppShortcutAnalytics.
        AppShortcutAnalyticsProvider.analytics = LogcatAppShortcutAnalytics()

        // What a process sets up once (each throws or adds again on a second call); a test host
        // may create the application more than once in one process.
        if (started) return
        // Set before the calls below, so if one of them throws, an application created again still
        // skips them all.
        started = true
        // The in-production flag uses toBoolean, so only "true" in any case makes that argument
        // true.
        AirshipPushManager.init(
            this,
            UrbanAirshipConfig(
                setting(R.string.airship_app_key),
                setting(R.string.airship_app_secret),
                setting(R.string.airship_fcm_sender_id),
                setting(R.string.airship_in_production).toBoolean()
            ),
            UrbanAirshipInAppConfig(object : PushTemplateProvider {
                // An empty map, so the in-app config is given no push templates.
                override val pushTemplates = emptyMap<String, PushTemplate>()
            })
        )
        AllowedDomainsHolder.init(this)
        // The four flows are added in this order through chained addFlow calls on the shared
        // navigator.
        SecondaryNavigatorAccessor.get()
            .addFlow(OverTheAirUpdateEntry())
            .addFlow(GeolocationFlow())
            .addFlow(SpecialOffersFlow())
            .addFlow(FirstTimeLoginFlow())
    }

    /** A setting: the system property of the same name when one is given, else the app's value. */
    private fun setting(@StringRes id: Int): String =
        System.getProperty(resources.getResourceEntryName(id)) ?: getString(id)

    /**
     * Reads the whole raw resource as UTF-8 text, which is Kotlin's default for bufferedReader,
     * and use closes the stream even when reading throws.
     */
    private fun raw(@RawRes id: Int): String =
        resources.openRawResource(id).bufferedReader().use { it.readText() }

    private companion object {
        /**
         * Lives in the companion, so it belongs to the process, not to one application instance;
         * only a new process starts it at false.
         */
        var started = false
    }
}
