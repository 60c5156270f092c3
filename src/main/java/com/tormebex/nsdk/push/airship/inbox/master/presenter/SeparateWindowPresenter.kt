/*
 * Opens messages in a separate window instead of inline. A click logs an open event and opens the
 * window, and an ID change opens it only for a non-null ID. Deletions are ignored. Orientation is
 * locked while the screen is displayed and unlocked when it is hidden.
 */
package com.tormebex.nsdk.push.airship.inbox.master.presenter

import com.urbanairship.richpush.RichPushMessage
import com.tormebex.nsdk.push.airship.inbox.listing.getTemplate
import com.tormebex.nsdk.push.airship.inbox.master.MessageDetailContract
import com.tormebex.nsdk.push.analytics.AnalyticsTracker

class SeparateWindowPresenter(
    private val view: MessageDetailContract.MessageDetailView,
    private val analytics: AnalyticsTracker
) : MessageDetailContract.MessageDetailListener {
    override fun onMessageClicked(message: RichPushMessage) {
        analytics.trackRichInboxMessageOpened(message.messageId, message.title, message.getTemplate())
        view.displayMessageInSeparateWindow(message.messageId)
    }

    override fun onMessageIdChanged(messageId: String?) {
        // A null ID opens nothing, unlike the inline presenter, which passes null on to its view.
        messageId?.let {
            view.displayMessageInSeparateWindow(messageId)
        }
    }

    override fun onMessageDeleted(message: RichPushMessage, messageId: String?) {
        // display message in separate window - do nothing
    }

    override fun onScreenDisplayed() {
        view.lockOrientation()
    }

    override fun onScreenHidden() {
        view.unlockOrientation()
    }
}
