/*
 * Accepts a string only when all of it matches Android's web URL pattern.
 */
package com.tormebex.browser.validation.url

import android.util.Patterns

internal object WebUrlValidator : (String) -> Boolean {
    override fun invoke(url: String): Boolean {
        return Patterns.WEB_URL.matcher(url).matches()
    }
}
