/*
 * Implements the timeout through the web view's message queue, posting one shared runnable.
 */
package com.tormebex.web.messagebus

import android.webkit.WebView

class WebViewTimeoutScheduler(private val webView: WebView) : TimeoutScheduler {

    override var onTimeout: (() -> Unit)? = null

    /**
     * Reads onTimeout when it fires, so a callback set after schedule still runs.
     */
    private val timeoutRunnable = Runnable {
        onTimeout?.invoke()
    }

    override fun schedule(timeout: Long) {
        webView.postDelayed(timeoutRunnable, timeout)
    }

    override fun cancel() {
        webView.removeCallbacks(timeoutRunnable)
    }
}
