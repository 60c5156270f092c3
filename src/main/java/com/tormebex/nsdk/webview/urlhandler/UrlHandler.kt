/*
 * Matches a request when any predicate accepts its full URL string; an empty matcher set matches
 * nothing.
 */
package com.tormebex.nsdk.webview.urlhandler

import android.webkit.WebResourceRequest

abstract class UrlHandler {

    abstract val shouldContinue: Boolean

    abstract val matchers: Set<(String) -> (Boolean)>

    internal fun isMatching(request: WebResourceRequest): Boolean =
        matchers.any { it.invoke(request.url.toString()) }
}
