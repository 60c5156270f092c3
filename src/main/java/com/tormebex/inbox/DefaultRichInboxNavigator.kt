/*
 * Opens the rich inbox, or one of its messages, by asking the intent factory for an intent and
 * starting it from the held context; this class adds no task flags itself.
 */
package com.tormebex.inbox

import android.content.Context
import com.tormebex.inbox2.InboxActivityIntentFactory
import com.tormebex.inbox2.InboxIntentFactory

internal class DefaultRichInboxNavigator(
    private val context: Context,
    private val intentFactory: InboxIntentFactory
) : RichInboxNavigator {

    constructor(context: Context) : this(context, InboxActivityIntentFactory())

    override fun openRichInbox() {
        val intent = intentFactory.getIntent(context)
        context.startActivity(intent)
    }

    override fun openRichInboxMessage(messageId: String) {
        val intent = intentFactory.getIntent(context, messageId)
        context.startActivity(intent)
    }
}
