package com.tormebex.nsdk.push.airship.facade

import com.urbanairship.UAirship
import com.urbanairship.g.d

internal class AirshipInboxMessageSource : InboxMessageSource {

    /**
     * Re-read from the shared Airship instance on every access, so the list is never cached here.
     */
    override val messages: List<d>
        get() = UAirship.shared().inbox.messages

    /**
     * Linear scan over the current inbox; returns null when no message matches the id.
     */
    override fun getMessageById(messageId: String): d? =
        messages.firstOrNull { it.a() == messageId }
}
