/*
 * Bundles four UI strings and builds them from string resources, either in the context's current
 * locale or in a given locale by first deriving a context configured for it.
 */
package com.tormebex.networkerror.translations

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.tormebex.networkerror.R
import java.util.Locale

/**
 * Translations contained in UI strings
 */
data class Translations(
    val title: String = "",
    val buttonRetry: String = "",
    val errorGeneric: String = "",
    val errorGenericAgain: String = ""
) {

    companion object Factory {

        @JvmStatic
        fun default(context: Context): Translations = fromResources(context)

        @JvmStatic
        fun default(context: Context, locale: Locale): Translations {
            // Copies the configuration so the caller's context and its resources keep their own
            // locale.
            val configuration = context.resources.configuration
            val newConfig = Configuration(configuration)

            // LocaleList and setLocales exist only from API 24; earlier versions take a single
            // locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newConfig.setLocales(LocaleList(locale))
            } else {
                newConfig.setLocale(locale)
            }

            // Resources of this new context resolve strings for the chosen locale, while the
            // original context is left unchanged.
            val configuredContext = context.createConfigurationContext(newConfig)
            return fromResources(configuredContext)
        }

        internal val EMPTY = Translations("", "", "", "")

        private fun fromResources(context: Context): Translations {
            val resources = context.resources
            return Translations(
                title = resources.getString(R.string.network_error_title_error),
                buttonRetry = resources.getString(R.string.network_error_button_retry),
                errorGeneric = resources.getString(R.string.network_error_description),
                errorGenericAgain = resources.getString(R.string.network_error_again_description)
            )
        }

    }

}
