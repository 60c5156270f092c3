package com.tormebex.nsdk.webview.urlhandler.action

import com.tormebex.nsdk.webview.urlhandler.UrlHandler
import com.tormebex.nsdk.webview.urlhandler.UrlMatchers

class ActionUrlHandlerBuilder {

    var shouldContinue : Boolean = true

    var actions : List<String>? = null

    private val matchers : MutableSet<(String)->Boolean> = mutableSetOf()

    /**
     * Matchers which must be passed to trigger action. Note that there should be
     * only ONE matcher set in a list. WebView may set multiple handlers.
     */
    fun matchers(matcherBuildFun : UrlMatchers.()->Unit) {
        UrlMatchers().also {
            matcherBuildFun.invoke(it)
            matchers.addAll(it.matchers)
        }
    }

    /**
     * Throws IllegalArgumentException if actions was never set; an empty list is accepted.
     */
    fun build() : UrlHandler {
        return ActionUrlHandler(
            shouldContinue, matchers,
            actions ?: throw IllegalArgumentException("Actions need to be initialized." )
        )
    }


}
