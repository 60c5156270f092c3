/*
 * Formats the subclass's template with action at its %s, runs the resulting script in the WebView,
 * then logs it; any literal % in a template is parsed as a format sign.
 */
package com.tormebex.nsdk.javascript

import android.webkit.WebView
import com.tormebex.nsdk.logger.holder.LoggerHolder
import com.tormebex.nsdk.webview2.threadSafelyEvaluateJavascript

internal abstract class JsEvaluator {
    abstract val template: String

    fun execute(webView: WebView, action: String = "") {
        val script = template.format(action)
        threadSafelyEvaluateJavascript(webView, script)
        LoggerHolder.logger.d("JS", "Evaluated javascript: $script")
    }
}
