/*
 * Extends Airship's deep link action so that acceptsArguments first reports a rich inbox
 * interaction for the message the arguments point to, then returns the parent's answer unchanged.
 */
package com.tormebex.nsdk.push.analytics.actions

import com.urbanairship.actions.ActionArguments
import com.urbanairship.actions.DeepLinkAction
import com.tormebex.nsdk.push.airship.facade.InboxMessageSource
import com.tormebex.nsdk.push.airship.inbox.listing.getMessageId
import com.tormebex.nsdk.push.airship.inbox.listing.getTemplate
import com.tormebex.nsdk.push.analytics.locator.AnalyticsLocator

class DeepLinkTrackingAction(private val inbox: InboxMessageSource) : DeepLinkAction() {

    override fun acceptsArguments(arguments: ActionArguments): Boolean {
        // No event is sent when the arguments carry no message id or the inbox holds no message
        // with it; the tracker is looked up on each call.
        arguments.getMessageId()?.let { messageId ->
            inbox.getMessageById(messageId)?.let { message ->
                AnalyticsLocator.tracker.trackRichInboxMessageInteracted(
                    message.messageId,
                    message.title,
                    message.getTemplate()
                )
            }
        }
        return super.acceptsArguments(arguments)
    }

    companion object
}
