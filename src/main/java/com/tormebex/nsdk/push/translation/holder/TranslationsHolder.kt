/*
 * Global mutable translations slot; while it stays EMPTY, the settings fragment falls back to
 * default translations.
 */
package com.tormebex.nsdk.push.translation.holder

import com.tormebex.nsdk.push.translation.PushTranslations
import kotlin.jvm.JvmField

object TranslationsHolder {

    @JvmField
    var translations = PushTranslations.EMPTY
}
