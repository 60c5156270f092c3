/*
 * Holds the URL matchers whose matches CustomTabRequestHandler opens in a custom tab;
 * shouldContinue is always false.
 */
package com.tormebex.nsdk.webview.urlhandler.customtab

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

data class CustomTabUrlHandler(
    override val matchers : MutableSet<(String)->Boolean> = mutableSetOf()
) : UrlHandler() {
    override val shouldContinue: Boolean = false
}
