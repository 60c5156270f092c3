/*
 * Declares a view that can show attribution, with a companion hook that fills the library's
 * default translations from a context.
 */
package com.tormebex.attribution

import android.content.Context
import com.tormebex.nsdk.attribution.translation.AttributionTranslations
import com.tormebex.nsdk.attribution.empty.AttributionDefaults as TranslationsStore

interface Attribution {
    fun showAttribution()

    companion object AttributionDefaults {
        fun setDefaultTranslations(context: Context) {
            // Overwrites the shared store's EMPTY value for the whole process, so later readers
            // see these translations.
            TranslationsStore.EMPTY = AttributionTranslations.getDefault(context)
        }
    }
}
