/*
 * Locale lookup contract. Both methods default to AcceptAllFilter, so callers that pass no filter
 * get whatever locale the implementation resolves.
 */
package com.tormebex.locale2

import com.tormebex.locale.filter.AcceptAllFilter
import java.util.Locale

interface LocaleExtractor {

    fun getUserLocale(filter: (Locale) -> Boolean = AcceptAllFilter): Locale

    fun getUserLocaleSymbol(filter: (Locale) -> Boolean = AcceptAllFilter): String

}
