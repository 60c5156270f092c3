/*
 * Common contract for the handler records: type and matchers are read-only, and shouldContinue is
 * mutable.
 */
package com.tormebex.nsdk.webview.config.parser.urlhandler

interface UrlHandler {
    abstract val type: String
    abstract val matchers: Matchers?
    abstract var shouldContinue: Boolean?

    companion object DEFAULT
}
