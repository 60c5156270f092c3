/*
 * Shares the forced locale between application and activity context wrapping; null means no
 * override.
 */
package com.tormebex.locale.store

import java.util.Locale

object LocaleStore {
    var forcedLocale: Locale? = null
}
