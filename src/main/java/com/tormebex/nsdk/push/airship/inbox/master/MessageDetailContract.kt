/*
 * Pairs a message detail view, which shows a message by ID either in place or in a separate window
 * and can lock orientation, with the listener that drives it.
 */
package com.tormebex.nsdk.push.airship.inbox.master

import com.urbanairship.richpush.RichPushMessage

interface MessageDetailContract {
    interface MessageDetailView {
        fun displayMessage(messageId: String?)
        fun displayMessageInSeparateWindow(messageId: String)
        fun lockOrientation()
        fun unlockOrientation()
    }
    interface MessageDetailListener {
        fun onMessageClicked(message: RichPushMessage)
        fun onMessageDeleted(message: RichPushMessage, messageId: String?)
        fun onMessageIdChanged(messageId: String?)
        fun onScreenDisplayed()
        fun onScreenHidden()
    }
}
