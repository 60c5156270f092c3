/*
 * Resolves the user's locale from a source function. It falls back to the UK locale when the
 * source yields null or the filter rejects the result, and can return a lowercase language tag.
 */
package com.tormebex.locale2

import android.content.Context
import java.util.Locale

internal class DefaultLocaleExtractor(private val localeSource: () -> Locale?) : LocaleExtractor {

    constructor(appContext: Context) : this(ContextLocaleSource(appContext))

    private companion object {
        val DEFAULT_LOCALE: Locale = Locale.UK
    }

    override fun getUserLocale(filter: (Locale) -> Boolean): Locale = resolveLocale(filter)

    override fun getUserLocaleSymbol(filter: (Locale) -> Boolean): String =
        resolveLocale(filter).toLanguageTag().toLowerCase()


    private fun resolveLocale(filter: (Locale) -> Boolean): Locale {
        val locale = localeSource() ?: DEFAULT_LOCALE
        // Example: a source giving fr_FR with SupportedLocaleFilter falls back to the UK locale,
        // and the symbol becomes "en-gb".
        return if (filter(locale)) locale else DEFAULT_LOCALE
    }

}
