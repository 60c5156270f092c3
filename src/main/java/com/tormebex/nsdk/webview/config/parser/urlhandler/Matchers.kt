/*
 * Holds four nullable string sets, which each UrlHandler exposes through matchers.
 */
package com.tormebex.nsdk.webview.config.parser.urlhandler

data class Matchers(
    val absolute: Set<String>?,
    val regex: Set<String>?,
    val scheme: Set<String>?,
    val prefix: Set<String>?
)
