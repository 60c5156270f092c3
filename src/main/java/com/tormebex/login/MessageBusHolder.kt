/*
 * Keeps one LoginMessageBus for the current subject; init creates it and get returns it. Calling
 * init with an equal subject keeps the existing bus, while a different subject replaces it.
 */
package com.tormebex.login

import com.tormebex.account.strategies.messagebus.MessageBus
import com.tormebex.login.messaging.TopicSubject

@Suppress("UnsafeCallOnNullableType")
internal object MessageBusHolder {
    private var messageBus: LoginMessageBus? = null
    private var config: TopicSubject? = null

    fun init(config: TopicSubject) {
        if (this.config == null || this.config != config) {
            this.config = config
            messageBus = LoginMessageBus(config = config)
        }
    }

    fun get(): MessageBus =
        messageBus ?: throw IllegalArgumentException("Call init first!")

    fun clear() {
        config = null
        messageBus = null
    }
}
