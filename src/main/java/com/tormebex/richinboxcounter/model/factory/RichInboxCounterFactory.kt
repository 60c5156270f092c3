/*
 * DefaultRichInboxCounterFactory passes the unread and total counts through unchanged, in that
 * order.
 */
package com.tormebex.richinboxcounter.model.factory

import com.tormebex.richinboxcounter.model.RichInboxCounter

/**
 * Builds the counter from the inbox counts.
 */
interface RichInboxCounterFactory {
    fun create(unreadCount: Int, totalCount: Int): RichInboxCounter
}

object DefaultRichInboxCounterFactory : RichInboxCounterFactory {
    override fun create(unreadCount: Int, totalCount: Int) = RichInboxCounter(unreadCount, totalCount)
}
