/*
 * Keeps one process-wide URL matcher built from the bundled allowed-domains resource, and init
 * must run once before urlMatchers is read.
 */
package com.tormebex.alloweddomains.matcher.holder

import android.content.Context
import com.tormebex.resources.R
import com.tormebex.alloweddomains.matcher.CompositeUrlMatcher
import com.tormebex.alloweddomains.parser.AllowedDomainsParser

internal object AllowedDomainsHolder {

    private lateinit var instance: CompositeUrlMatcher

    fun init(context: Context): CompositeUrlMatcher {

        // A second init throws instead of rebuilding, and reading urlMatchers before init throws
        // UninitializedPropertyAccessException from the lateinit field.
        if (this::instance.isInitialized) {
            throw IllegalArgumentException("Already initialized!")
        }

        context.resources
            .openRawResource(R.raw.allowed_domains_config)
            .let { AllowedDomainsParser.parse(it) }
            .toUrlMatchers()
            .also { instance = it }

        return instance
    }

    val urlMatchers: CompositeUrlMatcher
        get() = instance
}
