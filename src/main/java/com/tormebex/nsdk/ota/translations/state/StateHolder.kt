package com.tormebex.nsdk.ota.translations.state

import com.tormebex.nsdk.ota.translations.OtaTranslations

/** Stores the last OtaTranslations **/
object StateHolder {
    /** Translations **/
    @JvmField
    var EMPTY: OtaTranslations = OtaTranslations.EMPTY
}
