/*
 * Turns push and in-app or inbox message callbacks from the push SDK into application-level Adobe
 * events sent through one shared provider. Each public method logs its arguments, then hands
 * sendEvent an event name and a lambda that adds a "1" flag under an event key plus one
 * pipe-joined name value built by params. Calls are independent and no state is kept between them.
 */
package who.whbase.analytics.adobe

import com.tormebex.nsdk.analytics.EventLevel
import com.tormebex.nsdk.analytics.event.StringTrackable
import com.tormebex.nsdk.analytics.event.TrackedEvent
import com.tormebex.nsdk.analytics.provider.AnalyticsProvider
import com.tormebex.nsdk.push.analytics.AnalyticsTracker
import unnamed.AppLogger.logger

class AdobeMessageTracker(private val provider: AnalyticsProvider) : AnalyticsTracker {
    /**
     * The keys and the params helper live in this companion, so removing it means replacing every
     * key and params use in the methods below.
     */
    @Deprecated("Keep it as legacy, it must be removed in the next releases")
    companion object {
        private const val EVENT_PUSH_MESSAGE = "wh.event.pushmessage"
        private const val PUSH_MESSAGE_ID = "wh.pushmessageid"
        private const val PUSH_MESSAGE_NAME = "wh.pushmessagename"
        private const val EVENT_RICH_MESSAGE_OPENED = "wh.event.richmessageopened"
        private const val EVENT_RICH_MESSAGE_INTERACTED = "wh.event.richmessageinteracted"
        private const val EVENT_RICH_MESSAGE_DELETED = "wh.event.richmessagedeleted"
        private const val EVENT_RICH_MESSAGE_UNDO_DELETE = "wh.event.richmessageundodelete"
        private const val RICH_INBOX_MESSAGE_NAME = "wh.richinboxmessagename"

        // Joins the values with '|', null or empty values become "unknown"
        private fun params(vararg params: String?) =
                params.joinToString("|") { s ->
                    if (s.isNullOrEmpty()) "unknown"
                    else s

                }
    }

    override fun trackPushMessageOpened(messageId: String?, messageTitle: String?, message: String?) {
        logger.d("ANALYTICS", "trackPushMessageOpened; id = $messageId, title = $messageTitle, message = $message")
        sendEvent("Push message app launch") {
            it.addParam(EVENT_PUSH_MESSAGE, "1")
            // A null id is sent as an empty string and does not pass through params, so it never
            // becomes "unknown".
            it.addParam(PUSH_MESSAGE_ID, messageId ?: "")
            // Example: title "Sale" and a null message give "Sale|unknown".
            it.addParam(PUSH_MESSAGE_NAME, params(messageTitle, message))
        }
    }

    override fun trackInAppMessageOpened(messageId: String?, messageTitle: String?, templateType: String?, campaignId: String?) {
        logger.d("ANALYTICS", "trackInAppMessageOpened; id = $messageId, title = $messageTitle, template = $templateType, campaignId=$campaignId")
        // Shares its event name and opened key with trackRichInboxMessageOpened, so only the extra
        // campaign segment tells them apart; the message id is logged but not sent.
        sendEvent("Rich Message Opened") {
            it.addParam(EVENT_RICH_MESSAGE_OPENED, "1")
            // Example: template "banner", a null title and campaign "c1" give
            // "RichMessage|banner|unknown|c1".
            it.addParam(RICH_INBOX_MESSAGE_NAME, params("RichMessage", templateType, messageTitle, campaignId))
        }
    }

    override fun trackInAppMessageInteracted(messageId: String?, messageTitle: String?, templateType: String?, campaignId: String?) {
        logger.d("ANALYTICS", "trackInAppMessageInteracted; id = $messageId, title = $messageTitle, template = $templateType, campaignId=$campaignId")
        sendEvent("Rich Message Interacted") {
            it.addParam(EVENT_RICH_MESSAGE_INTERACTED, "1")
            it.addParam(RICH_INBOX_MESSAGE_NAME, params("RichMessage", templateType, messageTitle, campaignId))
        }
    }


    /**
     * Inbox variants take a non-null id and title and send three segments, e.g.
     * "RichMessage|unknown|Sale" for a null template; an empty title still becomes "unknown".
     */
    override fun trackRichInboxMessageOpened(messageId: String, messageTitle: String, templateType: String?) {
        logger.d("ANALYTICS", "trackRichInboxMessageOpened; id = $messageId, title = $messageTitle, template = $templateType")
        sendEvent("Rich Message Opened") {
            it.addParam(EVENT_RICH_MESSAGE_OPENED, "1")
            it.addParam(RICH_INBOX_MESSAGE_NAME, params("RichMessage", templateType, messageTitle))
        }
    }

    override fun trackRichInboxMessageInteracted(messageId: String, messageTitle: String, templateType: String?) {
        logger.d("ANALYTICS", "trackRichInboxMessageInteracted; id = $messageId, title = $messageTitle, template = $templateType")
        sendEvent("Rich Message Interacted") {
            it.addParam(EVENT_RICH_MESSAGE_INTERACTED, "1")
            it.addParam(RICH_INBOX_MESSAGE_NAME, params("RichMessage", templateType, messageTitle))
        }
    }

    override fun trackRichInboxMessageDeleted(messageId: String, messageTitle: String, templateType: String?) {
        logger.d("ANALYTICS", "trackRichInboxMessageDeleted; id = $messageId, title = $messageTitle, template = $templateType")
        sendEvent("Rich Message Deleted") {
            it.addParam(EVENT_RICH_MESSAGE_DELETED, "1")
            it.addParam(RICH_INBOX_MESSAGE_NAME, params("RichMessage", templateType, messageTitle))
        }
    }

    override fun trackRichInboxUndoMessageDelete(messageId: String, messageTitle: String, templateType: String?) {
        logger.d("ANALYTICS", "trackRichInboxUndoMessageDelete; id = $messageId, title = $messageTitle, template = $templateType")
        sendEvent("Rich Message Undo Delete") {
            it.addParam(EVENT_RICH_MESSAGE_UNDO_DELETE, "1")
            it.addParam(RICH_INBOX_MESSAGE_NAME, params("RichMessage", templateType, messageTitle))
        }
    }

    /**
     * Builds an APPLICATION-level string trackable with the given name and wraps it in an event
     * builder. The caller's lambda then adds the parameters, and the event is built and tracked.
     * run passes on whatever builder the lambda returns, so that returned builder is the one that
     * gets built.
     */
    private fun sendEvent(
            eventName: String,
            params: (TrackedEvent.TrackedEventBuilder) -> TrackedEvent.TrackedEventBuilder
    ) {
        provider.trackEvent(
                TrackedEvent.TrackedEventBuilder.event(
                        StringTrackable.Builder.builderStringTrackable()
                                .withEventLevel(EventLevel.APPLICATION)
                                .withEventName(eventName)
                                .build())
                        .run(params)
                        .build())
    }
}
