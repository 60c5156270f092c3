package com.tormebex.nsdk.attribution.empty

import com.tormebex.nsdk.attribution.translation.AttributionTranslations

object AttributionDefaults {

    // Replaceable at runtime; starts out as the empty translations.
    @JvmField
    var EMPTY = AttributionTranslations.EMPTY

}
