/*
 * Computes the starting URL from a base URL and the current environment. PP1 to PP3 get a locale
 * path segment, MOCK_LOCAL keeps the base unchanged, and any other environment gets the locale
 * segment and then the AdobeAnalytics visitor id. The defaults read process-wide holders, so those
 * holders must be set before construction.
 */
package who.whbase.config

import com.tormebex.locale2.LocaleExtractor
import com.tormebex.locale2.LocaleProvider
import com.tormebex.locale.filter.SupportedLocaleFilter
import com.tormebex.preferences.Environment
import com.tormebex.preferences.PreferencesProvider
import who.whbase.analytics.adobe.AdobeAnalytics
import who.whbase.analytics.adobe.holder.AdobeAnalyticsHolder

class InitialUrlBuilder(
        private val baseUrl: String,
        private val environment: Environment = PreferencesProvider.preferences.environment,
        private val localeExtractor: LocaleExtractor = LocaleProvider.localeExtractor,
        private val adobeAnalytics: AdobeAnalytics = AdobeAnalyticsHolder.adobeAnalytics
) {

    /**
     * Recomputed on each read; nothing is cached here.
     */
    val initialUrl: String
        get() {
            return when (environment) {
                Environment.PP1,
                Environment.PP2,
                Environment.PP3 -> baseUrl.appendLocaleSegment()
                Environment.MOCK_LOCAL -> baseUrl
                else -> adobeAnalytics.appendVisitorIdToUrl(baseUrl.appendLocaleSegment())
            }
        }

    private fun String.appendLocaleSegment() =
            "${this.trim('/')}/${localeExtractor.getUserLocaleSymbol(SupportedLocaleFilter)}/"
}
