/*
 * Process-wide translations, exposed to Java as a plain static field, starting as
 * Translations.EMPTY until assigned.
 */
package com.tormebex.networkerror.translations.holder

import com.tormebex.networkerror.translations.Translations

object TranslationsHolder {

    @JvmField
    var translations: Translations = Translations.EMPTY

}
