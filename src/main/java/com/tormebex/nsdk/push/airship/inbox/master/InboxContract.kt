package com.tormebex.nsdk.push.airship.inbox.master

import android.os.Bundle
import com.urbanairship.g.d

/**
 * Inbox list contract: the presenter drives loading, empty state and swipe-to-delete with undo on
 * the view.
 */
interface InboxContract {
    interface InboxView {
        fun updateListMessages(messages: Array<d>)
        fun fetchMessages()
        fun notifyListMessagesChanged()
        fun showLoadingProgress()
        fun hideLoadingProgress()
        fun showEmptyListIndicator()
        fun hideEmptyListIndicator()
        fun showMessageDeletionConfirmation(message: d)
        fun showMessageFetchError()
        fun markMessageToBeDeleted(message: d)
        fun unmarkMessageToBeDeleted(message: d)
        fun deleteMessage(message: d)
    }
    interface InboxListener {
        /**
         * A null bundle means a fresh start and triggers a fetch; otherwise the given messages are
         * redisplayed.
         */
        fun onViewCreated(savedInstanceState: Bundle?, messages: List<d>)
        fun onViewResumed(messages: List<d>)
        /**
         * Messages in recycledMessages are awaiting deletion confirmation and stay hidden.
         */
        fun onInboxUpdated(messages: List<d>, recycledMessages: List<d>)
        fun onListRefreshRequested()
        fun onListRefreshFinished(isSuccess: Boolean)
        fun onListItemSwipedLeft(message: d, messages: List<d>, recycledMessages: List<d>)
        fun onUndoButtonClicked(message: d, messages: List<d>)
        fun onMessageDeletionConfirmed(message: d)
    }
}
