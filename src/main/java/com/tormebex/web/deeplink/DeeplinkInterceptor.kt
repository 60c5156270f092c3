/*
 * Recognises URIs that have no host or path and carry a deeplink URL in a query parameter, then
 * loads that URL when urlMatcher accepts it.
 */
package com.tormebex.web.deeplink

import android.net.Uri

class DeeplinkInterceptor(
    private val urlMatcher: (String) -> Boolean,
    private val loadUrl: (String) -> Unit
) : (Uri) -> Boolean {

    private companion object {
        const val deeplinkUrlQueryParam = "deeplinkURL"
    }

    override operator fun invoke(uri: Uri): Boolean {
        // Handles URIs without host and path that carry the deeplink URL as a query parameter
        return with(uri) {
            (isHierarchical && host.isNullOrEmpty() && path.isNullOrEmpty() &&
                    queryParameterNames.contains(deeplinkUrlQueryParam))
                .also {
                    // The returned Boolean reflects only the URI's shape, so a matching URI
                    // returns true even when its deeplink URL is rejected or not loaded.
                    if (it)
                        // getQueryParameter returns the decoded value of the first occurrence if
                        // the parameter repeats.
                        getQueryParameter(deeplinkUrlQueryParam)?.also { deeplinkUrl ->
                            if (urlMatcher.invoke(deeplinkUrl)) {
                                loadUrl.invoke(deeplinkUrl)
                            }
                        }
                }
        }
    }
}
