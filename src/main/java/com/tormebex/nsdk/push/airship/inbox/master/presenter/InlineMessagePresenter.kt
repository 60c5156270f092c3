/*
 * Shows messages inside the same screen. A click logs an open event and displays the message, and
 * an ID change displays the new ID. Deleting the displayed message clears the display by passing
 * null. Screen shown and hidden events need no handling in this mode.
 */
package com.tormebex.nsdk.push.airship.inbox.master.presenter

import com.urbanairship.richpush.RichPushMessage
import com.tormebex.nsdk.push.airship.inbox.listing.getTemplate
import com.tormebex.nsdk.push.airship.inbox.master.MessageDetailContract
import com.tormebex.nsdk.push.analytics.AnalyticsTracker

class InlineMessagePresenter(
    private val view: MessageDetailContract.MessageDetailView,
    private val analytics: AnalyticsTracker
) : MessageDetailContract.MessageDetailListener {
    override fun onMessageClicked(message: RichPushMessage) {
        analytics.trackRichInboxMessageOpened(message.messageId, message.title, message.getTemplate())
        view.displayMessage(message.messageId)
    }

    override fun onMessageIdChanged(messageId: String?) {
        view.displayMessage(messageId)
    }

    override fun onMessageDeleted(message: RichPushMessage, messageId: String?) {
        messageId?.let {
            // Clears only when the deleted message is the one shown; if the shown ID is null or
            // different, nothing changes.
            if (messageId == message.messageId) {
                view.displayMessage(null)
            }
        }
    }

    override fun onScreenDisplayed() {
        // display message inline - do nothing
    }

    override fun onScreenHidden() {
        // display message inline - do nothing
    }
}
