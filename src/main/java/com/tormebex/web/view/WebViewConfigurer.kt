/*
 * Applies one fixed set of settings to a WebView: no overscroll, nested scrolling on, JavaScript
 * with DOM and database storage, file access and multiple windows allowed, and zoom disabled.
 * Pages loaded from file URLs may not read other origins or other files.
 */
package com.tormebex.web.view

import android.webkit.CookieManager
import com.tormebex.nsdk.webview.WebView

val configureWebView: (WebView) -> Unit = { webView ->
    webView.apply {
        overScrollMode = android.view.View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = true
        // Third-party cookies are switched on through the process-wide CookieManager, but only for
        // this WebView instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            databaseEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            setSupportZoom(false)
            setSupportMultipleWindows(true)
            displayZoomControls = false
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            loadWithOverviewMode = true
            canHandleBackButton = false
        }
    }
}
