package com.tormebex.nsdk.ota.validation

import android.webkit.URLUtil
import androidx.core.util.PatternsCompat

/**
 * Validate a given http or https URL against a URL pattern
 */
internal class UrlValidator: (String) -> Boolean {
    override fun invoke(url: String): Boolean = when {
        // The scheme check runs first, so the pattern only ever sees http or https URLs.
        URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url) -> PatternsCompat.WEB_URL.matcher(url).matches()
        else -> false
    }
}
