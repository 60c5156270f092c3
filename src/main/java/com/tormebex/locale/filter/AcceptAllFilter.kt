/*
 * Locale filter that accepts every locale; LocaleExtractor uses it as the default.
 */
package com.tormebex.locale.filter

import java.util.Locale

internal object AcceptAllFilter : (Locale) -> Boolean {

    override fun invoke(locale: Locale): Boolean {
        return true
    }

}
