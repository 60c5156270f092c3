/*
 * Sends a login flow cancel command on the message bus with an empty JSON object.
 */
package com.tormebex.login

import com.tormebex.account.strategies.messagebus.MessageBus

class LoginCancelPublisher(private val messageBus: MessageBus) {
    private companion object

    fun publish() {
        messageBus.publish("wh.common.command.ui.login.flow.cancel", "{}")
    }

}
