/*
 * Bridges a web view's message bus to topic callbacks and interactor observers. register starts a
 * timeout and attaches the bus and its status provider. A READY status cancels the timeout,
 * installs the listener, subscribes every known topic and announces Connected then Ready. Expiry
 * instead detaches both and announces TimedOut. Incoming events and all notifications pass through
 * dispatcher, which by default posts to the web view.
 */
package com.tormebex.web.messagebus

import com.tormebex.nsdk.messagebus.EventListener
import com.tormebex.nsdk.messagebus.MessageBus
import com.tormebex.nsdk.messagebus.WebViewMessageBus
import com.tormebex.nsdk.messagebus.message.Message
import com.tormebex.nsdk.messagebusstatus.MessageBusStatusProvider
import com.tormebex.nsdk.messagebusstatus.WebViewMessageBusStatusProvider
import com.tormebex.nsdk.messagebusstatus.model.Status
import com.tormebex.nsdk.webview.WebView
import com.tormebex.web.interactor.InteractorObservableProvider
import com.tormebex.web.interactor.observable.InteractorEvent

class WebMessageBus(
    private val webView: WebView,
    private val subscribers: MutableMap<String, Array<((String, Map<String, String>) -> Unit)>>,
    private val nsdkMessageBus: MessageBus,
    private val messageBusStatus: MessageBusStatusProvider,
    private val timeout: TimeoutScheduler,
    private val dispatcher: (() -> Unit) -> Unit
) {

    /**
     * Default wiring uses an empty topic map, the web view bus and status provider, and a
     * scheduler on the same view.
     */
    constructor(webView: WebView) : this(
        webView,
        mutableMapOf(),
        WebViewMessageBus(),
        WebViewMessageBusStatusProvider(),
        WebViewTimeoutScheduler(webView),
        dispatcher = { function -> webView.post(function) }
    )

    /**
     * Resolved on first use, so the provider is read only when an event is first sent.
     */
    private val interactorObservable by lazy { InteractorObservableProvider.interactorObservable }

    fun register() {
        messageBusStatus.onStatusChanged = { status ->
            if (status == Status.READY) {
                timeout.cancel()
                nsdkMessageBus.onEvent = eventListener
                // Topics added before READY are subscribed here in one batch.
                nsdkMessageBus.subscribe(*subscribers.keys.toTypedArray())
                dispatcher {
                    interactorObservable.notifyObservers(InteractorEvent.Connected(this))
                    interactorObservable.notifyObservers(InteractorEvent.Ready)
                }
            }
        }

        timeout.onTimeout = {
            nsdkMessageBus.unregister()
            messageBusStatus.unregister(webView)

            dispatcher {
                interactorObservable.notifyObservers(InteractorEvent.TimedOut)
            }
        }

        // The timer starts before the bus registers, so it is already running if READY arrives
        // during registration.
        timeout.schedule()

        nsdkMessageBus.register(webView)
        messageBusStatus.register(webView)
    }

    fun reconnect() {
        // A non-null status callback means register ran before, so only the status provider
        // reconnects.
        if (messageBusStatus.onStatusChanged != null) {
            messageBusStatus.reconnect()
        } else {
            register()
        }
    }

    fun unregister() {
        timeout.cancel()

        nsdkMessageBus.unregister()
        messageBusStatus.unregister(webView)
    }

    fun publish(topic: String, payload: String, headers: Map<String, String> = emptyMap()) {
        nsdkMessageBus.publish(
            Message(
                topic,
                payload,
                headers
            )
        )
    }

    fun addSubscriber(subscriber: Pair<String, Array<(String, Map<String, String>) -> Unit>>) {
        // Replaces any earlier callbacks for the same topic.
        subscribers[subscriber.first] = subscriber.second
        nsdkMessageBus.subscribe(subscriber.first)
    }

    fun removeSubscriber(subscriber: Pair<String, Array<(String, Map<String, String>) -> Unit>>) {
        // Only the local map changes; the bus subscription stays, and later events on the topic
        // find no callbacks.
        subscribers.remove(subscriber.first)
    }

    fun handshake() {
        nsdkMessageBus.handshake()
    }

    private val eventListener: EventListener = object : EventListener {
        override fun onEvent(topic: String, data: String, headers: Map<String, String>) {
            dispatcher {
                subscribers[topic]?.forEach { subscriber ->
                    subscriber(data, headers)
                }
            }
        }
    }
}
