/*
 * Wires account login to the message bus. It binds MessageBusHolder to the given subject and
 * builds a message bus configuration around the held bus. It then sets accounts to authenticate
 * through it. The pin and account holders are configured last, once the bus exists.
 */
package com.tormebex.login

import com.tormebex.account.di.AccountConfigurationHolder
import com.tormebex.account.model.AccountConfiguration
import com.tormebex.account.model.AuthenticationType
import com.tormebex.account.model.messagebus.MessageBusConfiguration
import com.tormebex.login.messaging.TopicSubject
import com.tormebex.pin.configuration.PinConfiguration
import com.tormebex.pin.configuration.PinConfigurationHolder

internal fun setupAccount(subject: TopicSubject) {
    // Must run before MessageBusHolder.get, which throws if no bus exists. Calling it again with
    // an equal subject keeps the current bus.
    MessageBusHolder.init(subject)
    val messageBusConfiguration = MessageBusConfiguration.Builder.messageBusConfiguration()
        .withAccountMessageBus(MessageBusHolder.get())
        .build()

    val accountConfiguration =
        AccountConfiguration.AccountConfigurationBuilder.accountConfiguration()
            .withMessageBusConfiguration(messageBusConfiguration)
            .withAuthenticationType(AuthenticationType.MESSAGEBUS)
            .build()

    // A fresh default PinConfiguration is installed on every call.
    PinConfigurationHolder.configureWith(PinConfiguration())
    AccountConfigurationHolder.configureWith(accountConfiguration)
}
