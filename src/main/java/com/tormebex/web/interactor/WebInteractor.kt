/*
 * Defines how a web page and its message channel are driven: lifecycle calls, handler arrays keyed
 * by topic, publishing, and loading or reloading URLs.
 */
package com.tormebex.web.interactor

interface WebInteractor {
    fun startInteracting()
    fun register()
    fun unregister()
    fun handshake()
    fun reload()
    fun reconnect()
    fun registerSubscribers(subscriber: Map<String, Array<((String, Map<String, String>) -> Unit)>>)
    fun addSubscriber(subscriber: Pair<String, Array<((String, Map<String, String>) -> Unit)>>)
    fun removeSubscriber(subscriber: Pair<String, Array<((String, Map<String, String>) -> Unit)>>)
    fun publish(topic: String, payload: String)
    fun loadUrl(url: String, headers: Map<String, String>)
}
