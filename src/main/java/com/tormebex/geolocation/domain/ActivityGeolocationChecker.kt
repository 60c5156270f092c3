/*
 * Adapts the SDK GeoChecker to the GeolocationChecker interface and also holds static setup calls
 * that write shared SDK holders. The companion setup functions build a GeoStrategy and GeoConfig
 * and store them in GeoConfigDefaults.defaultConfig, and they install the analytics tracker and
 * default translations the same way. Because these calls assign shared holders, the last call of
 * each kind wins. An instance stores the latest callback and reports false at once when the
 * checker cannot check or must block. Otherwise it starts an asynchronous check and maps its
 * result state to a boolean, while onResult only handles request code 1000.
 */
package com.tormebex.geolocation.domain

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import com.tormebex.geolocation.analytics.GeolocationAnalytics
import com.tormebex.geolocation.foregroundcheck.GeolocationForegroundCheck
import com.tormebex.nsdk.analytics.provider.AnalyticsProvider
import com.tormebex.nsdk.geolocation.analytics.AnalyticsProvider as AnalyticsTrackerHolder
import com.tormebex.nsdk.geolocation.config.GeoAccessType
import com.tormebex.nsdk.geolocation.config.GeoConfig
import com.tormebex.nsdk.geolocation.config.GeoConfigDefaults
import com.tormebex.nsdk.geolocation.config.GeoStrategy
import com.tormebex.nsdk.geolocation.domain.location.checker.GeoChecker
import com.tormebex.nsdk.geolocation.domain.location.checker.injector.CheckerInjector
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState
import com.tormebex.nsdk.geolocation.translations.Translations
import com.tormebex.nsdk.geolocation.translations.TranslationsHolder

/**
 * [GeolocationChecker] that checks the user location with the geolocation SDK checker.
 */
internal class ActivityGeolocationChecker(private val checker: GeoChecker) : GeolocationChecker {

    /**
     * Holds the callback of the latest checkLocation call. The result lambda reads this field only
     * when the check finishes, so a second call made before then sends the earlier result to the
     * newer callback too.
     */
    private var callback: ((Boolean) -> Unit)? = null

    companion object {
        /**
         * The default interval is 10 * 60 * 1000 = 600,000 ms, or ten minutes. It is in
         * milliseconds, unlike the minute-based interval that the setup functions take.
         */
        fun registerForegroundCheck(activity: AppCompatActivity, checkIntervalMs: Long = 10 * 60 * 1000L): LifecycleObserver {
            return GeolocationForegroundCheck.create(activity, checkIntervalMs)
        }

        /**
         * Differs from setupGeolocationWithBlacklist only in passing GeoAccessType.WHITELIST to
         * configure.
         */
        fun setupGeolocationWithWhitelist(
            countries: List<String>,
            checkIntervalInMinutes: Int,
            locationTimeoutInSeconds: Long,
            goToWebsiteUrl: String,
            moreInfoUrl: String,
            showGoToWebsite: Boolean = true,
            showMoreInfo: Boolean = true
        ) {
            configure(
                GeoAccessType.WHITELIST,
                countries,
                checkIntervalInMinutes,
                locationTimeoutInSeconds,
                goToWebsiteUrl,
                moreInfoUrl,
                showGoToWebsite,
                showMoreInfo
            )
        }

        fun setupGeolocationWithBlacklist(
            countries: List<String>,
            checkIntervalInMinutes: Int,
            locationTimeoutInSeconds: Long,
            goToWebsiteUrl: String,
            moreInfoUrl: String,
            showGoToWebsite: Boolean = true,
            showMoreInfo: Boolean = true
        ) {
            configure(
                GeoAccessType.BLACKLIST,
                countries,
                checkIntervalInMinutes,
                locationTimeoutInSeconds,
                goToWebsiteUrl,
                moreInfoUrl,
                showGoToWebsite,
                showMoreInfo
            )
        }

        /**
         * Replaces GeoConfigDefaults.defaultConfig with a config built from the arguments, so
         * repeated setup calls overwrite one another rather than merging. The country list and
         * access type go into the GeoStrategy, and every other argument goes straight into
         * GeoConfig.
         */
        private fun configure(
            type: GeoAccessType,
            countries: List<String>,
            checkIntervalInMinutes: Int,
            locationTimeoutInSeconds: Long,
            goToWebsiteUrl: String,
            moreInfoUrl: String,
            showGoToWebsite: Boolean,
            showMoreInfo: Boolean
        ) {
            val strategy = GeoStrategy(
                countries,
                type
            )
            val config = GeoConfig(
                checkIntervalInMins = checkIntervalInMinutes,
                locationTimeoutInSeconds = locationTimeoutInSeconds,
                moreInfoUrl = moreInfoUrl,
                goToWebsiteUrl = goToWebsiteUrl,
                geoStrategy = strategy,
                showMoreInfo = showMoreInfo,
                showGoToWebsite = showGoToWebsite
            )
            GeoConfigDefaults.defaultConfig = config
        }

        /**
         * Sets analytics tracker.
         */
        fun setAdobeGeolocationAnalytics(
            sectionName: String,
            analyticsProvider: AnalyticsProvider
        ) {
            // Assigns one shared tracker, so a later call replaces the section name and provider
            // set by earlier ones.
            AnalyticsTrackerHolder.tracker = GeolocationAnalytics(sectionName, analyticsProvider)
        }

        /**
         * This method passes default geolocation translations to the [TranslationsHolder].
         */
        fun setDefaultTranslations(context: Context) {
            // Builds the translations from the given context at call time and stores them as the
            // shared defaults.
            TranslationsHolder.defaults = Translations.default(context)
        }
    }

    /**
     * Builds the SDK checker from the activity's application context rather than from the activity
     * itself.
     */
    constructor(activity: Activity) : this(CheckerInjector.geolocationChecker(activity.applicationContext))

    override fun checkLocation(geolocationCallback: (Boolean) -> Unit) {
        callback = geolocationCallback

        // Reports false without starting a geo check when the checker says it cannot check or that
        // it should block.
        if (!checker.canPerformGeoCheck() || checker.shouldBlock()) {
            callback?.invoke(false)
            return
        }

        checker.performGeoCheck {
            // Only the ALLOWED state maps to true, and every other result state reports false.
            callback?.invoke(it.state == GeolocationResultState.ALLOWED)
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, geolocationCallback: (Boolean) -> Unit) {
        // Only request code 1000 is handled, and for any other code the callback is never called.
        // For example, (1000, RESULT_OK) gives true and (1000, RESULT_CANCELED) gives false.
        if (requestCode == 1000) {
            geolocationCallback(resultCode == Activity.RESULT_OK)
        }
    }
}
