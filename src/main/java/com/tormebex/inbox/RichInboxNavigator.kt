package com.tormebex.inbox

/**
 * Rich Inbox navigation
 */
interface RichInboxNavigator {

    /**
     * Navigate to the rich inbox
     */
    fun openRichInbox()

    /**
     * Navigate to a specific rich inbox message using its id
     *
     * @param messageId  message id
     */
    fun openRichInboxMessage(messageId: String)
}
