/*
 * Declares the two halves of the inbox list screen. The view side offers list, progress,
 * empty-state, error and deletion-marking operations. The listener side receives lifecycle,
 * refresh, swipe, undo and confirmation events. A presenter implementing the listener answers each
 * event by calling view methods, so message lists come in as listener arguments and go out through
 * updateListMessages.
 */
package com.tormebex.nsdk.push.airship.inbox.master

import android.os.Bundle
import com.urbanairship.richpush.RichPushMessage

interface InboxContract {
    interface InboxView {
        fun updateListMessages(messages: Array<RichPushMessage>)
        fun fetchMessages()
        fun notifyListMessagesChanged()
        fun showLoadingProgress()
        fun hideLoadingProgress()
        fun showEmptyListIndicator()
        fun hideEmptyListIndicator()
        fun showMessageDeletionConfirmation(message: RichPushMessage)
        fun showMessageFetchError()
        fun markMessageToBeDeleted(message: RichPushMessage)
        fun unmarkMessageToBeDeleted(message: RichPushMessage)
        fun deleteMessage(message: RichPushMessage)
    }
    interface InboxListener {
        fun onViewCreated(savedInstanceState: Bundle?, messages: List<RichPushMessage>)
        fun onViewResumed(messages: List<RichPushMessage>)
        fun onInboxUpdated(messages: List<RichPushMessage>, recycledMessages: List<RichPushMessage>)
        fun onListRefreshRequested()
        fun onListRefreshFinished(isSuccess: Boolean)
        /**
         * Takes both the full list and the recycled list so the presenter can rebuild the visible
         * list without the swiped message and other messages still pending deletion.
         */
        fun onListItemSwipedLeft(message: RichPushMessage, messages: List<RichPushMessage>, recycledMessages: List<RichPushMessage>)
        fun onUndoButtonClicked(message: RichPushMessage, messages: List<RichPushMessage>)
        fun onMessageDeletionConfirmed(message: RichPushMessage)
    }
}
