package com.tormebex.nsdk.push.airship.facade

import com.urbanairship.g.d

/**
 * Read-only view of inbox messages, so tracking actions can look messages up.
 */
interface InboxMessageSource {
    val messages: List<d>
    fun getMessageById(messageId: String): d?
}
