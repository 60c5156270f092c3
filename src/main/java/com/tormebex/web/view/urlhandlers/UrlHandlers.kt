package com.tormebex.web.view.urlhandlers

import com.tormebex.nsdk.webview.urlhandler.UrlHandler
import com.tormebex.nsdk.webview.urlhandler.action.actionUrlHandler
import com.tormebex.nsdk.webview.urlhandler.header.headerUrlHandler

/**
 * Attaches customHeaders to requests whose URL starts with any of the given prefixes.
 */
fun getHeaderUrlHandler(customHeaders: Map<String, String>,
                        baseUrlMatchers: Set<String>): UrlHandler = headerUrlHandler {
    headers = customHeaders
    matchers {
        prefixUrlMatchers = baseUrlMatchers
    }
}

/**
 * shouldContinue lets later handlers still see a matched URL after the reconnect action runs.
 */
fun getReconnectActionHandler(baseUrlMatchers: Set<String>): UrlHandler = actionUrlHandler {
    shouldContinue = true
    actions = listOf("reconnect")
    matchers {
        prefixUrlMatchers = baseUrlMatchers
    }
}

/**
 * Matches every plain-http URL so the connection warning action can run without stopping the load.
 */
fun getHttpWarningActionHandler(): UrlHandler = actionUrlHandler {
    shouldContinue = true
    actions = listOf("HTTP_CONNECTION")
    matchers {
        prefixUrlMatchers =  setOf("http://")
    }
}
