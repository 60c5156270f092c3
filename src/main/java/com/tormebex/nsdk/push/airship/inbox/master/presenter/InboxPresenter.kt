/*
 * Drives the inbox list view from lifecycle and user events without holding any state of its own.
 * Each handler that changes the list receives the current messages, computes the list to show and
 * pushes it with updateListMessages followed by notifyListMessagesChanged. Deletion takes two
 * steps: a swipe marks the message and hides it pending confirmation, then undo restores it in
 * newest-first order or confirmation deletes it. Undo and confirmed deletion are also reported to
 * the analytics tracker.
 */
package com.tormebex.nsdk.push.airship.inbox.master.presenter

import android.os.Bundle
import com.urbanairship.richpush.RichPushMessage
import com.tormebex.nsdk.push.airship.inbox.listing.getTemplate
import com.tormebex.nsdk.push.airship.inbox.master.InboxContract
import com.tormebex.nsdk.push.analytics.AnalyticsTracker
import java.util.Comparator

class InboxPresenter(private val view: InboxContract.InboxView, private val analytics: AnalyticsTracker) : InboxContract.InboxListener {
    override fun onViewCreated(savedInstanceState: Bundle?, messages: List<RichPushMessage>) {
        // A null bundle means a fresh screen, so messages are fetched behind a loading spinner;
        // otherwise the passed-in messages are shown as they are.
        if (savedInstanceState == null) {
            view.showLoadingProgress()
            view.fetchMessages()
            return
        }
        view.updateListMessages(messages.toTypedArray())
        view.notifyListMessagesChanged()
        if (messages.isEmpty()) {
            view.showEmptyListIndicator()
        } else {
            view.hideEmptyListIndicator()
        }
    }

    override fun onViewResumed(messages: List<RichPushMessage>) {
        view.updateListMessages(messages.toTypedArray())
        view.notifyListMessagesChanged()
        if (messages.isEmpty()) {
            view.showEmptyListIndicator()
        } else {
            view.hideEmptyListIndicator()
        }
    }

    override fun onInboxUpdated(messages: List<RichPushMessage>, recycledMessages: List<RichPushMessage>) {
        // Messages already swiped away but not yet confirmed stay hidden when the inbox updates;
        // minus removes every element equal to one in recycledMessages.
        val filteredMessages = messages.minus(recycledMessages)
        view.updateListMessages(filteredMessages.toTypedArray())
        view.notifyListMessagesChanged()
        if (filteredMessages.isEmpty()) {
            view.showEmptyListIndicator()
        } else {
            view.hideEmptyListIndicator()
        }
    }

    override fun onListRefreshRequested() {
        view.showLoadingProgress()
        view.fetchMessages()
    }

    override fun onListRefreshFinished(isSuccess: Boolean) {
        view.hideLoadingProgress()
        if (!isSuccess) {
            view.showMessageFetchError()
        }
    }

    override fun onListItemSwipedLeft(message: RichPushMessage, messages: List<RichPushMessage>, recycledMessages: List<RichPushMessage>) {
        // For example, messages [A, B, C] with recycled [C] and swiped B gives [A].
        val filteredMessages = messages.minus(message).minus(recycledMessages)
        view.markMessageToBeDeleted(message)
        view.updateListMessages(filteredMessages.toTypedArray())
        view.notifyListMessagesChanged()
        if (filteredMessages.isEmpty()) {
            view.showEmptyListIndicator()
        }
        view.showMessageDeletionConfirmation(message)
    }

    override fun onUndoButtonClicked(message: RichPushMessage, messages: List<RichPushMessage>) {
        // The message is re-added only if absent, then the list is re-sorted newest first so the
        // message returns to its place by sent time.
        val filteredMessages = if (!messages.contains(message)) {
            val restoredMessages = messages.plus(message)
            restoredMessages.sortedWith(DescendingTimeComparator())
        } else {
            messages
        }
        analytics.trackRichInboxUndoMessageDelete(message.messageId, message.title, message.getTemplate())
        view.unmarkMessageToBeDeleted(message)
        view.updateListMessages(filteredMessages.toTypedArray())
        view.notifyListMessagesChanged()
        // The resulting list always holds the undone message, so it cannot be empty.
        view.hideEmptyListIndicator()
    }

    override fun onMessageDeletionConfirmed(message: RichPushMessage) {
        analytics.trackRichInboxMessageDeleted(message.messageId, message.title, message.getTemplate())
        view.deleteMessage(message)
        view.unmarkMessageToBeDeleted(message)
    }

    private class DescendingTimeComparator<T>: Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val aValue = (a as RichPushMessage).sentDateMS
            val bValue = (b as RichPushMessage).sentDateMS
            // Arguments are swapped so later sentDateMS values sort first, e.g. 200 before 100.
            return compareValues(bValue, aValue)
        }
    }
}
