/*
 * An empty LocaleList gives null instead of the exception get(0) would throw; otherwise the result
 * is the first, highest-priority locale.
 */
package com.tormebex.locale2

import android.content.Context
import java.util.Locale

/**
 * The first locale of the context's configuration, or null when it has none.
 */
internal class ContextLocaleSource(private val context: Context) : () -> Locale? {
    override fun invoke(): Locale? = context.resources.configuration.locales.takeIf { !it.isEmpty }?.get(0)
}
