/*
 * Builds base contexts whose configuration carries a forced locale; both functions throw if a base
 * context is already attached. The Application variant also records the locale in LocaleStore, and
 * the Activity variant reads that stored value by default. As a result, the application must be
 * wrapped before activities pick up the same locale. A null locale returns base unchanged.
 */
package com.tormebex.locale

import android.app.Activity
import android.app.Application
import android.content.Context
import com.tormebex.locale.config.utils.createConfigurationForLocale
import com.tormebex.locale.store.LocaleStore
import java.util.Locale

/**
 * Wraps the application context [base] with the [locale].
 */
fun Application.createBaseContextWithForcedLocale(base: Context, locale: Locale?): Context {
    if (baseContext != null) {
        throw IllegalStateException("Base context is already set!")
    }

    // Stored even when null, which clears any earlier forced locale for activities created later.
    LocaleStore.forcedLocale = locale

    if (locale != null) {
        return base.createConfigurationContext(createConfigurationForLocale(base.resources.configuration, locale)) ?: base
    }

    return base
}

/**
 * Wraps the activity context [base] with the [locale].
 */
fun Activity.createBaseContextWithForcedLocale(base: Context, locale: Locale? = LocaleStore.forcedLocale): Context {
    if (baseContext != null) {
        throw IllegalStateException("Base context is already set!")
    }

    if (locale != null) {
        return base.createConfigurationContext(createConfigurationForLocale(base.resources.configuration, locale)) ?: base
    }

    return base
}
