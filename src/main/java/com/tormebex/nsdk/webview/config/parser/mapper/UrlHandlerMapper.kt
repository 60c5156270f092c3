/*
 * Turns parsed configuration url handler models into runtime url handlers by switching on the
 * model's concrete type and building each through its builder block. Redirect, header and action
 * models copy their own fields into the builder, and all four kinds fill their matchers through
 * mapMatchers. Any other model type throws, with the model's type in the message.
 */
package com.tormebex.nsdk.webview.config.parser.mapper

import com.tormebex.nsdk.webview.config.parser.urlhandler.ActionUrlHandlerModel as ActionUrlHandler
import com.tormebex.nsdk.webview.config.parser.urlhandler.CustomTabUrlHandlerModel as CustomTabUrlHandler
import com.tormebex.nsdk.webview.config.parser.urlhandler.HeaderUrlHandlerModel as HeaderUrlHandler
import com.tormebex.nsdk.webview.config.parser.urlhandler.RedirectUrlHandlerModel as RedirectUrlHandler
import com.tormebex.nsdk.webview.config.parser.urlhandler.UrlHandler
import com.tormebex.nsdk.webview.urlhandler.UrlMatchers
import com.tormebex.nsdk.webview.urlhandler.action.actionUrlHandler
import com.tormebex.nsdk.webview.urlhandler.customtab.customTabUrlHandler
import com.tormebex.nsdk.webview.urlhandler.header.headerUrlHandler
import com.tormebex.nsdk.webview.urlhandler.redirect.redirectUrlHandler

/**
 * Only the entry's value is read; the map key plays no part in the result.
 */
fun toUrlHandler(entry: Map.Entry<String, UrlHandler>): com.tormebex.nsdk.webview.urlhandler.UrlHandler {
    val urlHandlerData = entry.value
    return when (urlHandlerData) {
        is RedirectUrlHandler -> redirectUrlHandler {
            destination = urlHandlerData.destination
            matchers {
                mapMatchers(this, urlHandlerData)
            }
        }
        is HeaderUrlHandler -> headerUrlHandler {
            headers = urlHandlerData.headers
            matchers {
                mapMatchers(this, urlHandlerData)
            }
        }
        is ActionUrlHandler -> actionUrlHandler {
            // A missing shouldContinue defaults to true, so an action handler with no flag set
            // continues.
            shouldContinue = urlHandlerData.shouldContinue ?: true
            actions = urlHandlerData.actions
            matchers {
                mapMatchers(this, urlHandlerData)
            }
        }
        is CustomTabUrlHandler -> customTabUrlHandler {
            matchers {
                mapMatchers(this, urlHandlerData)
            }
        }
        else -> {
            throw IllegalArgumentException("Can't create url handler of type: ${urlHandlerData.type}")
        }
    }
}

private fun mapMatchers(
    urlMatchers: UrlMatchers,
    handler: UrlHandler,
) {
    // With no matchers object the builder's sets are left untouched; with one, each absent set
    // becomes an empty set rather than null.
    handler.matchers?.let {
        urlMatchers.absoluteUrlMatchers = it.absolute ?: emptySet()
        urlMatchers.regexUrlMatchers = it.regex ?: emptySet()
        urlMatchers.prefixUrlMatchers = it.prefix ?: emptySet()
        urlMatchers.schemeUrlMatchers = it.scheme ?: emptySet()
    }
}
