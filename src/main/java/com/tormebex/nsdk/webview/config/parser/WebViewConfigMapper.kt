/*
 * Builds the domain config, taking handlers in the given key order and dropping keys with no
 * handler.
 */
package com.tormebex.nsdk.webview.config.parser

import com.tormebex.nsdk.webview.config.WebViewConfig

fun WebViewConfigModel.toWebViewConfig(
    order: List<String> = this.order
): WebViewConfig {
    val urlHandlers = order.mapNotNull {
        this.urlHandlers[it]
    }
    return WebViewConfig(
        this.userAgent,
        urlHandlers
    )
}
