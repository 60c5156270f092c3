/*
 * Declares the callbacks a listener implements to receive WebViewClient events, most taking the
 * WebView the event came from; the Boolean-returning methods let the implementer report whether it
 * consumed the event.
 */
package com.tormebex.nsdk.webview.handler

import android.graphics.Bitmap
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView

/**
 * A listener receiving WebViewClient callbacks.
 */
interface WebViewClientListener {
    /**
     * @see WebViewClient.onPageStarted
     */
    fun onPageStarted(view: WebView, url: String, favicon: Bitmap?)

    /**
     * @see WebViewClient.onPageFinished
     */
    fun onPageFinished(view: WebView, url: String)

    /**
     * Called upon receiving login request
     */
    fun onReceivedLoginRequest(view: WebView, realm: String, account: String?, args: String?)

    /**
     * Called upon receiving an HTTP auth request
     */
    fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String
    )

    fun onLoadResource(view: WebView, url: String)

    fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float)

    /**
     * One of the two messages should be sent: resend to post the form data again, or dontResend to
     * cancel.
     */
    fun onFormResubmission(view: WebView, dontResend: Message, resend: Message)

    fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean)

    /**
     * The request stays pending until the implementer calls proceed, cancel or ignore on it.
     */
    fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest)

    // Key events
    fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean

    fun onUnhandledKeyEvent(view: WebView, event: KeyEvent)

    // When renderer process is gone.
    fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean

    /**
     * Mirrors WebViewClient.onPageCommitVisible, reporting the url whose content is about to be
     * drawn.
     */
    fun onPageCommitVisible(view: WebView, url: String)
}
