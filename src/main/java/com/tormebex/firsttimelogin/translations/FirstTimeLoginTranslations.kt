/*
 * Holds the seven texts of the first time login screen, read from string resources. Both default
 * factories end in fromContext, which fills each field from one resource. The locale variant first
 * copies the current configuration and sets the chosen locale on the copy, then builds a
 * configuration context so that the strings resolve in that language.
 */
package com.tormebex.firsttimelogin.translations

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.tormebex.firsttimelogin.R
import java.util.Locale

data class FirstTimeLoginTranslations(
        val start: String = "",
        val new: String = "",
        val already: String = "",
        val or: String = "",
        val later: String = "",
        val join: String = "",
        val login: String = ""
) {

    companion object {

        /**
         * All fields are empty; TranslationsHolder starts with this value.
         */
        internal val EMPTY = FirstTimeLoginTranslations()

        @JvmStatic
        fun default(context: Context): FirstTimeLoginTranslations {
            return fromContext(context)
        }

        @JvmStatic
        fun default(context: Context, locale: Locale): FirstTimeLoginTranslations {
            // The copy keeps every other setting and leaves the context's own configuration
            // unchanged.
            val configuration = Configuration(context.resources.configuration)
            // From API 24 a single-entry LocaleList is set; older versions use setLocale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocales(LocaleList(locale))
            } else {
                configuration.setLocale(locale)
            }

            return fromContext(context.createConfigurationContext(configuration))
        }

        private fun fromContext(context: Context): FirstTimeLoginTranslations {
            return FirstTimeLoginTranslations(
                    start = context.getString(R.string.initial_login_lets_start),
                    new = context.getString(R.string.initial_login_new),
                    already = context.getString(R.string.initial_login_already),
                    or = context.getString(R.string.initial_login_or),
                    later = context.getString(R.string.initial_login_later),
                    join = context.getString(R.string.initial_login_button_join_now),
                    login = context.getString(R.string.initial_login_button_login)
            )
        }
    }
}
