/*
 * startPublishing registers this object as the push service's inbox observer and sends the current
 * counts at once, so the page has a value before any change. Later changes arrive through
 * onInboxMessageCountChanged, which builds the counter, turns it into a payload and publishes it
 * on TOPIC.
 */
package com.tormebex.richinboxcounter.publisher

import com.tormebex.nsdk.push.PushService
import com.tormebex.nsdk.push.airship.inbox.InboxListener
import com.tormebex.richinboxcounter.RichInboxCounterPublisher
import com.tormebex.richinboxcounter.model.factory.RichInboxCounterFactory
import com.tormebex.richinboxcounter.model.factory.RichInboxCounterPayloadFactory

/**
 * Publishes the inbox counts to the page on start and on every inbox change until stopped.
 */
class RichInboxPublisher(
    private val publish: (String, String) -> Unit,
    private val pushService: PushService,
    private val counterFactory: RichInboxCounterFactory,
    private val payloadFactory: RichInboxCounterPayloadFactory
) : RichInboxCounterPublisher, InboxListener {

    override fun startPublishing() {
        // Registering before the counts are read means a change in between is sent twice rather
        // than missed.
        pushService.registerInboxObserver(this)
        onInboxMessageCountChanged(pushService.getUnreadInboxMessageCount(), pushService.getInboxMessageCount())
    }

    override fun stopPublishing() {
        pushService.unregisterInboxObserver(this)
    }

    override fun onInboxMessageCountChanged(unreadCount: Int, totalCount: Int) {
        publish(TOPIC, payloadFactory.create(counterFactory.create(unreadCount, totalCount)))
    }

    companion object {
        const val TOPIC = "wh.common.event.richinbox.counter.changed"
    }
}
