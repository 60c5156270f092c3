/*
 * Sends new-window requests from page content to a Custom Tab instead of opening a second WebView
 * window.
 */
package com.tormebex.nsdk.webview.chrome

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.tormebex.nsdk.webview.CustomTabLauncher

class HitTestChromeClient : WebChromeClient() {
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        val hitTestResult = view.hitTestResult

        // For image links, the hit-test extra holds the image source, so the link target is looked
        // up separately.
        if (hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE ||
            hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE
        ) {
            val msg = view.handler.obtainMessage()
            // This fills the message's data bundle with the focused node's href under the "url"
            // key.
            view.requestFocusNodeHref(msg)
            // An empty href is treated as no URL, so nothing opens.
            val url = msg.data.getString("url")?.takeIf { it.isNotEmpty() }
            if (url != null) CustomTabLauncher(view.context, url)
        } else {
            // For other hit types, the extra (such as a link's URL) is opened; a null extra opens
            // nothing.
            hitTestResult.extra?.let { CustomTabLauncher(view.context, it) }
        }
        // Returning false tells WebView that no window was created, so resultMsg is never sent.
        return false
    }
}
