/*
 * Loads the remember-details dialog texts (prompt, confirm, decline) from string resources, in the
 * context's current locale or in a chosen locale. Both factory methods end in the same private
 * builder.
 */
package com.tormebex.registration.rememberdetails

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.tormebex.resources.AppResources
import java.util.Locale

data class RememberDetailsTranslations(
    val rememberDetails: String = "",
    val confirm: String = "",
    val decline: String = ""
) {
    companion object {
        /**
         * Every field is an empty string, taken from the constructor defaults.
         */
        internal val EMPTY = RememberDetailsTranslations()

        @JvmStatic
        fun fromContext(context: Context) = buildFromContext(context)

        @JvmStatic
        fun fromContextAndLocale(context: Context, locale: Locale): RememberDetailsTranslations {
            val existingConfiguration = context.resources.configuration
            // The copy keeps the caller's context configuration unchanged while the locale is
            // overridden.
            val localeConfiguration = Configuration(existingConfiguration)

            when {
                // From API 24 (N) the locale is set as a one-entry LocaleList; older versions use
                // setLocale instead.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                    localeConfiguration.setLocales(LocaleList(locale))
                else ->
                    localeConfiguration.setLocale(locale)
            }

            // The derived context resolves resources with the overridden locale, so the strings
            // come back in that language.
            return buildFromContext(context.createConfigurationContext(localeConfiguration))
        }

        private fun buildFromContext(context: Context): RememberDetailsTranslations {
            val resources = context.resources
            return RememberDetailsTranslations(
                resources.getString(AppResources.StringResources.dialog_form_remember_details),
                resources.getString(AppResources.StringResources.dialog_form_confirm),
                resources.getString(AppResources.StringResources.dialog_form_decline)
            )
        }
    }
}
