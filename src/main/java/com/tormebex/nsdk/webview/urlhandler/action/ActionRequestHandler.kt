package com.tormebex.nsdk.webview.urlhandler.action

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.nsdk.webview.urlhandler.UrlHandlerExecutor

class ActionRequestHandler(private val urlHandler : ActionUrlHandler
    , private val executor : ((String, WebView, WebResourceRequest) -> Boolean)?
) : UrlHandlerExecutor(urlHandler) {

    override fun handle(webView: WebView, request: WebResourceRequest): Boolean {
      // Every action runs, since map evaluates all before fold; a null executor gives false. An
      // empty actions list gives false.
      return executor?.let {
                urlHandler.actions.asSequence()
                .map { action -> it(action, webView, request) }
                .fold(false) { a, b -> a || b }
      } ?: false
    }


}
