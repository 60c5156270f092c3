/*
 * Serves inbox messages from Airship's shared inbox and finds one by its message ID.
 */
package com.tormebex.nsdk.push.airship.facade

import com.urbanairship.UAirship
import com.urbanairship.richpush.RichPushMessage

internal class AirshipInboxMessageSource : InboxMessageSource {

    override val messages: List<RichPushMessage>
        get() = UAirship.shared().inbox.messages

    /**
     * Scans the current message list in order and returns the first matching ID, or null when none
     * matches.
     */
    override fun getMessageById(messageId: String): RichPushMessage? =
        messages.firstOrNull { it.messageId == messageId }
}
