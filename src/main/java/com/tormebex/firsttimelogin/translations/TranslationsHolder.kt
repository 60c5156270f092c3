/*
 * Holds the current translations in a mutable process-wide field, starting empty.
 */
package com.tormebex.firsttimelogin.translations

object TranslationsHolder {
    @JvmField
    var translations = FirstTimeLoginTranslations.EMPTY
}
