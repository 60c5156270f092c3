/*
 * Supplies an AnalyticsTracker whose every method ignores its arguments and returns at once, so
 * callers can report events when no real tracker is installed.
 */
package com.tormebex.nsdk.push.analytics

/**
 * As an object, this single shared instance is the default value of AnalyticsLocator.tracker, so
 * analytics stay silent until that field is reassigned.
 */
object NoOpAnalyticsTracker : AnalyticsTracker {

    override fun trackPushMessageOpened(messageId: String?, messageTitle: String?, message: String?) {}

    override fun trackInAppMessageOpened(
        messageId: String?,
        messageTitle: String?,
        templateType: String?,
        campaignId: String?
    ) {
    }

    override fun trackInAppMessageInteracted(
        messageId: String?,
        messageTitle: String?,
        templateType: String?,
        campaignId: String?
    ) {
    }

    override fun trackRichInboxMessageOpened(
        messageId: String,
        messageTitle: String,
        templateType: String?
    ) {
    }

    override fun trackRichInboxMessageInteracted(
        messageId: String,
        messageTitle: String,
        templateType: String?
    ) {
    }

    override fun trackRichInboxMessageDeleted(
        messageId: String,
        messageTitle: String,
        templateType: String?
    ) {
    }

    override fun trackRichInboxUndoMessageDelete(
        messageId: String,
        messageTitle: String,
        templateType: String?
    ) {
    }
}
