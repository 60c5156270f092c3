/*
 * Declares the analytics events the push code reports: push opens, in-app message opens and
 * interactions, and rich inbox opens, interactions, deletions and undone deletions. Push and
 * in-app events accept null for every field, while rich inbox events require a message id and
 * title and allow only the template type to be null.
 */
package com.tormebex.nsdk.push.analytics

interface AnalyticsTracker {
    fun trackPushMessageOpened(messageId: String?, messageTitle: String?, message: String?)
    fun trackInAppMessageOpened(
        messageId: String?,
        messageTitle: String?,
        templateType: String?,
        campaignId: String?
    )

    fun trackInAppMessageInteracted(
        messageId: String?,
        messageTitle: String?,
        templateType: String?,
        campaignId: String?
    )

    fun trackRichInboxMessageOpened(messageId: String, messageTitle: String, templateType: String?)
    fun trackRichInboxMessageInteracted(messageId: String, messageTitle: String, templateType: String?)
    fun trackRichInboxMessageDeleted(messageId: String, messageTitle: String, templateType: String?)
    fun trackRichInboxUndoMessageDelete(
        messageId: String,
        messageTitle: String,
        templateType: String?
    )
}
