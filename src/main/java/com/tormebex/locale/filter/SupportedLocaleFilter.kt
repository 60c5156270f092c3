/*
 * Locale filter that accepts only nine fixed language-and-country locales. DefaultLocaleExtractor
 * replaces any other locale with the UK locale.
 */
package com.tormebex.locale.filter

import java.util.Locale

internal object SupportedLocaleFilter : (Locale) -> Boolean {

    private val LOCALE_EN_IE = Locale("en", "IE")
    private val LOCALE_RU_RU = Locale("ru", "RU")
    private val LOCALE_SV_SE = Locale("sv", "SE")
    private val LOCALE_ES_ES = Locale("es", "ES")

    private val supportedLocales: List<Locale> =
        listOf(
            Locale.UK,
            Locale.GERMANY,
            Locale.JAPAN,
            Locale.CANADA,
            LOCALE_EN_IE,
            LOCALE_RU_RU,
            LOCALE_SV_SE,
            LOCALE_ES_ES,
            Locale.ITALY
        )

    override fun invoke(locale: Locale): Boolean {
        // Matching uses Locale equality, so a plain language such as "en", or a listed locale that
        // also has a variant or script, is rejected.
        return supportedLocales.contains(locale)
    }

}
