/*
 * Events a web interactor broadcasts: connection with its message bus, timeout, and readiness.
 */
package com.tormebex.web.interactor.observable

import com.tormebex.web.messagebus.WebMessageBus

sealed class InteractorEvent {
    class Connected(val messageBus: WebMessageBus) : InteractorEvent()

    object TimedOut : InteractorEvent()

    object Ready : InteractorEvent()
}
