/*
 * Implements WebInteractor for a plain Android WebView with no message bus. startInteracting
 * notifies the shared observable that the interactor is Ready, and reload and loadUrl drive the
 * WebView through CaMDOWebView. Register, unregister, handshake, reconnect, publish and all
 * subscriber methods do nothing.
 */
package com.tormebex.web.interactor

import android.webkit.WebView
import com.ca.android.app.CaMDOWebView
import com.tormebex.web.interactor.observable.InteractorEvent
import com.tormebex.web.interactor.observable.WebInteractorObservable

class LegacyWebInteractor(
    private val initialUrl: String,
    private val headers: Map<String, String>,
    private val webView: WebView
) : WebInteractor {

    /**
     * Resolved only on first use, which happens solely in startInteracting.
     */
    private val observableLazy = lazy { InteractorObservableProvider.interactorObservable }
    private val interactorObservable: WebInteractorObservable by observableLazy

    override fun startInteracting() {
        // Ready is sent immediately, with no handshake step before it.
        interactorObservable.notifyObservers(InteractorEvent.Ready)
    }

    override fun register() {}

    override fun unregister() {}

    override fun handshake() {}

    override fun reload() {
        // A null url means no page has loaded yet, so the initial URL is loaded with the
        // constructor headers instead of reloading.
        if (webView.url != null) {
            webView.reload()
        } else {
            CaMDOWebView.loadUrl(webView, initialUrl, headers)
        }
    }

    override fun reconnect() {}

    override fun registerSubscribers(subscriber: Map<String, Array<((String, Map<String, String>) -> Unit)>>) {
    }

    override fun addSubscriber(subscriber: Pair<String, Array<((String, Map<String, String>) -> Unit)>>) {
    }

    override fun removeSubscriber(subscriber: Pair<String, Array<((String, Map<String, String>) -> Unit)>>) {
    }

    override fun publish(topic: String, payload: String) {
    }

    /**
     * This path uses the headers passed here, not the constructor headers.
     */
    override fun loadUrl(url: String, headers: Map<String, String>) {
        CaMDOWebView.loadUrl(webView, url, headers)
    }
}
