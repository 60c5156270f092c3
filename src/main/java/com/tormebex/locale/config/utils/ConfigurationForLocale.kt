package com.tormebex.locale.config.utils

import android.content.res.Configuration
import java.util.Locale

/**
 * An override of [configuration] that holds only [locale].
 */
fun createConfigurationForLocale(configuration: Configuration, locale: Locale): Configuration =
    Configuration().apply { setLocale(locale) }
