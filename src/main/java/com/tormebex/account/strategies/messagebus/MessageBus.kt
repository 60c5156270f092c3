package com.tormebex.account.strategies.messagebus

/**
 * Represents the contract to communicate with a message bus, capable of publish some content to a specific topic,
 * and also to subscribe and listen to specific topics
 */
interface MessageBus {

    /**
     * Subscribe to some [topic] and the messages received for that topic will be given back to the [observer].
     *
     * @param topic The topic you want to subscribe
     * @param observer The observer in charge of processing the received messages from the topic subscribed
     */
    fun subscribe(topic: String, observer: (topic: String, message: String) -> Unit)

    /**
     * Remove the observer subscribed to listen to specific topics
     *
     * @param observer The observe you want to remove
     */
    fun removeObserver(observer: (topic: String, message: String) -> Unit)

    /**
     * Publish some content to a [topic]
     *
     * @param topic The topic you want to publish your [payload]
     * @param payload The content of your message
     */
    fun publish(topic: String, payload: String)
}
