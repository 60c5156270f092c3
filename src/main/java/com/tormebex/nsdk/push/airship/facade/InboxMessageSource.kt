/*
 * Gives read access to inbox messages and a lookup by message ID.
 */
package com.tormebex.nsdk.push.airship.facade

import com.urbanairship.richpush.RichPushMessage

interface InboxMessageSource {
    val messages: List<RichPushMessage>
    fun getMessageById(messageId: String): RichPushMessage?
}
