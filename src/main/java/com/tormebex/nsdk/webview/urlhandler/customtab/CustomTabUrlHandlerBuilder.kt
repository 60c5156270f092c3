package com.tormebex.nsdk.webview.urlhandler.customtab

import com.tormebex.nsdk.webview.urlhandler.UrlHandler
import com.tormebex.nsdk.webview.urlhandler.UrlMatchers

class CustomTabUrlHandlerBuilder {

    private val matchers : MutableSet<(String)->Boolean> = mutableSetOf()

    /**
     * Matchers which must be passed to trigger action. Note that there should be
     * only ONE matcher set in a list. WebView may set multiple handlers.
     */
    fun matchers(matcherBuildFun : UrlMatchers.()->Unit) {
        // Collects into a fresh UrlMatchers, then copies its matchers in; calling this twice
        // merges both sets.
        UrlMatchers().also {
            matcherBuildFun.invoke(it)
            matchers.addAll(it.matchers)
        }
    }

    fun build() : UrlHandler {
        // Matchers are copied into the handler's own set, so later builder calls don't change a
        // built handler.
        return CustomTabUrlHandler().also {
            it.matchers.addAll(this.matchers)
        }
    }
}
