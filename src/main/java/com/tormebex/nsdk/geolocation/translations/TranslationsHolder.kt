/*
 * Keeps one global, mutable Translations set that starts empty until assigned.
 */
package com.tormebex.nsdk.geolocation.translations

import kotlin.jvm.JvmField

object TranslationsHolder {

    @JvmField
    var defaults: Translations = Translations.EMPTY

}
