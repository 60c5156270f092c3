/*
 * Holds one process-wide LocaleExtractor. init must run exactly once with a non-Activity context
 * before localeExtractor is read. Reading earlier throws the lateinit access exception, and a
 * second init throws IllegalArgumentException.
 */
package com.tormebex.locale2

import android.app.Activity
import android.content.Context

object LocaleProvider {

    private lateinit var instance: LocaleExtractor

    val localeExtractor: LocaleExtractor
        get() = instance

    fun init(context: Context): LocaleExtractor {
        if (this::instance.isInitialized)
            throw IllegalArgumentException("Already initialized!")

        if (context is Activity)
            throw IllegalArgumentException("Provider should be initialized with Application context!")

        instance = DefaultLocaleExtractor(context)
        return instance
    }

}
