package com.tormebex.locale.config.utils

import android.content.res.Configuration
import java.util.Locale

/**
 * A copy of [configuration] that uses [locale].
 */
fun createConfigurationForLocale(configuration: Configuration, locale: Locale): Configuration =
    Configuration(configuration).apply { setLocale(locale) }
