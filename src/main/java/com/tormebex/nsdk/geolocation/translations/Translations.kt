/*
 * Holds the user-facing strings of the geolocation screens. They are either empty by default or
 * loaded from the library's string resources. Both default factories go through fromResources. The
 * locale variant first builds a context whose configuration carries the requested locale, so
 * resource lookup picks that language's strings without changing the caller's context.
 */
package com.tormebex.nsdk.geolocation.translations

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.tormebex.nsdk.geolocation.R
import java.util.Locale

data class Translations(
    val retry: String = "",
    val unableToDetermineLocation: String = "",
    val permissionDenied: String = "",
    val goToSettings: String = "",
    val goToWebsite: String = "",
    val moreInfoUrl: String = "",
    val whereAreYou: String = "",
    val descriptionCheck: String = "",
    val descriptionBannedCountry: String = "",
    val grantAccess: String = "",
    val pleaseWait: String = "",
    val enableLocation: String = ""
) {
    companion object {
        /**
         * All-empty instance used as the starting value before real strings are loaded.
         */
        internal val EMPTY = Translations()

        @JvmStatic
        fun default(context: Context): Translations {
            return context.fromResources()
        }

        @JvmStatic
        fun default(context: Context, locale: Locale): Translations {
            // Copies the configuration so the caller's own resources are left untouched.
            val configuration = Configuration(context.resources.configuration)
            // From API 24 the locale list replaces all locales, while older releases accept only a
            // single locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                configuration.setLocales(LocaleList(locale))
            else
                configuration.setLocale(locale)

            // Resources of this context resolve strings for the given locale and fall back to the
            // default resources where no translation exists.
            val desiredContext = context.createConfigurationContext(configuration)
            return desiredContext.fromResources()
        }

        private fun Context.fromResources(): Translations = resources.run {
            Translations(
                retry = getString(R.string.whn_geo_retry),
                unableToDetermineLocation = getString(R.string.whn_geo_unable_to_determine_location),
                permissionDenied = getString(R.string.whn_geo_permission_denied),
                goToSettings = getString(R.string.whn_geo_go_to_settings),
                goToWebsite = getString(R.string.whn_geo_go_to_website),
                moreInfoUrl = getString(R.string.whn_geo_more_info_url),
                whereAreYou = getString(R.string.whn_geo_where_are_you),
                descriptionCheck = getString(R.string.whn_geo_description_check),
                descriptionBannedCountry = getString(R.string.whn_geo_description_banned_country),
                grantAccess = getString(R.string.whn_geo_action_button_grant_access),
                pleaseWait = getString(R.string.whn_geo_please_wait),
                enableLocation = getString(R.string.whn_geo_enable_location)
            )
        }
    }

}
