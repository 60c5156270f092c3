/*
 * Sets up the game WebView once, before any URL loads. It disables overscroll, accepts third-party
 * cookies for this view only, and turns on JavaScript, DOM and database storage. Zoom is off and
 * the wide viewport uses overview mode.
 */
package com.tormebex.game

import android.view.View
import android.webkit.CookieManager
import com.tormebex.nsdk.webview.WebView

internal val configurator: (WebView) -> Unit = { webView ->
    webView.apply {
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = true

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        settings.apply {
            // sets the default flags used for the game WebView
            javaScriptEnabled = true
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            databaseEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            setSupportZoom(false)
            displayZoomControls = false
            // File access stays on, but file URLs cannot reach other files or other origins.
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            loadWithOverviewMode = true
        }
    }
}
