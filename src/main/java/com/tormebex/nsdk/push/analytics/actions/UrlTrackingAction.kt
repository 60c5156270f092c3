/*
 * Extends Airship's open external URL action to report a rich inbox interaction for the matching
 * inbox message before the parent decides acceptance; the event goes to whatever tracker
 * AnalyticsLocator holds at that moment.
 */
package com.tormebex.nsdk.push.analytics.actions

import com.urbanairship.actions.ActionArguments
import com.urbanairship.actions.OpenExternalUrlAction
import com.tormebex.nsdk.push.airship.facade.InboxMessageSource
import com.tormebex.nsdk.push.airship.inbox.listing.getMessageId
import com.tormebex.nsdk.push.airship.inbox.listing.getTemplate
import com.tormebex.nsdk.push.analytics.locator.AnalyticsLocator

class UrlTrackingAction(private val inbox: InboxMessageSource) : OpenExternalUrlAction() {

    override fun acceptsArguments(arguments: ActionArguments): Boolean {
        // Skipped silently when getMessageId gives null or getMessageById finds nothing.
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
