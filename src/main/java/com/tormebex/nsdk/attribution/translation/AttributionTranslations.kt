/*
 * Holds the localized strings for attribution screens, read from app string resources either for
 * the context's own configuration or for a chosen locale. Both getDefault overloads end in
 * fromContext. The locale overload first builds a configuration context so that resource lookup
 * resolves against that locale.
 */
package com.tormebex.nsdk.attribution.translation

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.tormebex.nsdk.attribution.R
import java.util.Locale

data class AttributionTranslations(
    val headerTitle: String = "",
    val headerListTitle: String = "",
    val components: String = "",
    val descriptionsOpenSourceLogo: String = "",
    val descriptionShowLicenseText: String = "",
) {
    companion object {
        /**
         * Instance built only from the constructor defaults, without loading any resources.
         */
        internal val EMPTY = AttributionTranslations()

        /**
         * Loads the translations for the context's current configuration.
         */
        @JvmStatic
        fun getDefault(context: Context): AttributionTranslations = this.fromContext(context)

        /**
         * Loads translations for the given locale, using a copy of the context's configuration
         * with that locale set.
         */
        @JvmStatic
        fun getDefault(context: Context, locale: Locale): AttributionTranslations {
            val baseConfig = context.resources.configuration
            // Copied so that setting the locale does not alter the context's own configuration.
            val config = Configuration(baseConfig)
            // The LocaleList setter exists from API 24, and older releases use the single-locale
            // setter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocales(LocaleList(locale))
            } else {
                @Suppress("DEPRECATION")
                config.setLocale(locale)
            }
            // Strings are then read from this derived context's resources, not the caller's.
            val localizedContext = context.createConfigurationContext(config)
            return fromContext(localizedContext)
        }

        private fun fromContext(context: Context): AttributionTranslations =
            with(context.resources) {
                // The arguments are positional, so they must follow the constructor's field order.
                AttributionTranslations(
                    getString(R.string.attribution_header_title),
                    getString(R.string.attribution_list_header_title),
                    getString(R.string.attribution_components),
                    getString(R.string.attribution_description_open_source_logo),
                    getString(R.string.attribution_description_show_license_text),
                )
            }
    }
}
