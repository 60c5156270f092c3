package com.tormebex.nsdk.push.airship.inbox

/**
 * Receives inbox counts whenever they change; unread never exceeds total.
 */
interface InboxListener {

    fun onInboxMessageCountChanged(unreadCount: Int, totalCount: Int)
}
