/*
 * Implements WebInteractor on top of a WebMessageBus bound to the given WebView, forwarding
 * lifecycle, subscriber and publish calls to that bus. startInteracting registers the deposit
 * subscribers that SubscribersProviderFactory builds from the two constructor callbacks. Both the
 * bus and the subscriber map are created on first use with no locking, so an instance should be
 * touched from one thread only. Reload and loadUrl reconnect the bus before navigating.
 */
package com.tormebex.web.interactor

import com.tormebex.nsdk.webview.WebView
import com.tormebex.web.messagebus.WebMessageBus as MessageBus
import com.tormebex.web.subscribers.SubscribersProviderFactory
import kotlin.LazyThreadSafetyMode.NONE

class WebViewInteractor(
    private val initialUrl: String,
    private val headers: Map<String, String>,
    private val webView: WebView,
    private val onFirstTimeDepositEvent: () -> Unit,
    private val registerInterceptUrl: ((String) -> Unit) -> Unit
) : WebInteractor {

    private val messageBusLazy = lazy(NONE) { MessageBus(webView) }
    private val baseSubscribersLazy = lazy(NONE) {
        SubscribersProviderFactory.getSubscribersProvider(
            onFirstTimeDepositEvent,
            registerInterceptUrl
        ).subscribers
    }
    private val messageBus by messageBusLazy
    private val baseSubscribers by baseSubscribersLazy

    override fun startInteracting() {
        // The subscriber map is cached, so each call re-adds the same entries.
        registerSubscribers(baseSubscribers)
    }

    override fun register() {
        messageBus.register()
    }

    override fun unregister() {
        messageBus.unregister()
    }

    override fun handshake() {
        messageBus.handshake()
    }

    override fun reload() {
        // The bus reconnects before either branch changes the page.
        messageBus.reconnect()
        // A null url means nothing has loaded yet, so the initial URL is loaded with the
        // constructor headers instead of reloading.
        if (webView.url != null) {
            webView.reload()
        } else {
            webView.loadUrl(initialUrl, headers)
        }
    }

    override fun reconnect() {
        messageBus.reconnect()
    }

    override fun registerSubscribers(subscriber: Map<String, Array<((String, Map<String, String>) -> Unit)>>) {
        // Each map entry becomes one addSubscriber call, in the map's iteration order.
        subscriber.entries.forEach {
            addSubscriber(Pair(it.key, it.value))
        }
    }

    override fun addSubscriber(subscriber: Pair<String, Array<((String, Map<String, String>) -> Unit)>>) {
        messageBus.addSubscriber(subscriber)
    }

    override fun removeSubscriber(subscriber: Pair<String, Array<((String, Map<String, String>) -> Unit)>>) {
        messageBus.removeSubscriber(subscriber)
    }

    override fun publish(topic: String, payload: String) {
        messageBus.publish(topic, payload)
    }

    override fun loadUrl(url: String, headers: Map<String, String>) {
        // Unlike reload, there is no null-url fallback, and the headers given here are used.
        messageBus.reconnect()
        webView.loadUrl(url, headers)
    }
}
