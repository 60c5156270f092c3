/*
 * Runs a script in a WebView from any thread, posting it to the view's queue when off the main
 * thread; the result is discarded.
 */
package com.tormebex.nsdk.webview2

import android.os.Looper
import android.webkit.WebView

/**
 * Thread safely evaluate JS script
 */
fun threadSafelyEvaluateJavascript(webView: WebView, script: String) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        webView.evaluateJavascript(script, null)
    } else {
        webView.post {
            webView.evaluateJavascript(script, null)
        }
    }
}
