/*
 * Callback pair a message list uses to report clicks and deletions.
 */
package com.tormebex.nsdk.push.airship.inbox.master

import com.urbanairship.richpush.RichPushMessage

interface MessageActionListener {
    fun onMessageClicked(message: RichPushMessage)
    fun onMessageDeleted(message: RichPushMessage)
}
