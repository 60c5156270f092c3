/*
 * Wraps a MessageBus in a WeakReference, built through a Builder reached only via
 * messageBusConfiguration().
 */
package com.tormebex.account.model.messagebus

import com.tormebex.account.strategies.messagebus.MessageBus
import com.tormebex.util.NoOpFactory
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

data class MessageBusConfiguration internal constructor(val accountMessageBus: WeakReference<MessageBus>) {

    class Builder private constructor() {
        /**
         * Defaults to what NoOpFactory.noOpOf returns for MessageBus, so build() has a bus even if
         * the setter is never called.
         */
        private var accountMessageBus: MessageBus = NoOpFactory.noOpOf(MessageBus::class.java)

        fun withAccountMessageBus(accountMessageBus: MessageBus): Builder {
            return apply {
                this.accountMessageBus = accountMessageBus
            }
        }

        /**
         * Only a weak reference is stored, so if nothing else holds the bus strongly it may be
         * collected and get() returns null.
         */
        fun build(): MessageBusConfiguration =
            MessageBusConfiguration(WeakReference(accountMessageBus))

        companion object {
            @JvmStatic
            fun messageBusConfiguration(): Builder = Builder()
        }
    }
}
