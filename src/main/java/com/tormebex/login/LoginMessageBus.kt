/*
 * Adapts a TopicSubject to MessageBus. publish forwards directly to onNext. subscribe wraps the
 * observer into a topic-and-handler pair that the subject observes.
 */
package com.tormebex.login

import com.tormebex.account.strategies.messagebus.MessageBus
import com.tormebex.login.messaging.TopicSubject

@Suppress("UnsafeCallOnNullableType")
internal class LoginMessageBus(
    private val config: TopicSubject
) : MessageBus {
    /**
     * Holds only the latest pair, so a second subscribe overwrites it and removeObserver detaches
     * only that last one.
     */
    private var subscription: Pair<String, Array<(String, Map<String, String>) -> Unit>>? = null

    override fun subscribe(topic: String, observer: (String, String) -> Unit) {
        val observable: Pair<String, Array<(String, Map<String, String>) -> Unit>> =
            topic to arrayOf({ message: String, _: Map<String, String> -> observer(topic, message) })
        config.observe(observable)
        subscription = observable
    }

    override fun publish(topic: String, message: String) {
        config.onNext(topic, message)
    }

    override fun removeObserver(observer: (String, String) -> Unit) {
        subscription?.let { config.removeObserver(it) }
        // Cleared so that a repeated call removes nothing further.
        subscription = null
    }
}
