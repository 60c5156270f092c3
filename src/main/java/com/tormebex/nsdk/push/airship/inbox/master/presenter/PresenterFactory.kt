/*
 * Builds presenters wired to the tracker from AnalyticsLocator, so callers only supply the view.
 */
package com.tormebex.nsdk.push.airship.inbox.master.presenter

import com.tormebex.nsdk.push.airship.inbox.master.InboxContract
import com.tormebex.nsdk.push.airship.inbox.master.MessageDetailContract
import com.tormebex.nsdk.push.analytics.locator.AnalyticsLocator

object PresenterFactory {
    fun getPresenter(
        view: MessageDetailContract.MessageDetailView,
        isInline: Boolean
    ): MessageDetailContract.MessageDetailListener {
        // True selects InlineMessagePresenter; otherwise SeparateWindowPresenter, which opens
        // messages in their own window and locks orientation while shown.
        return if (isInline) {
            InlineMessagePresenter(view, AnalyticsLocator.tracker)
        } else {
            SeparateWindowPresenter(view, AnalyticsLocator.tracker)
        }
    }
    fun getPresenter(
        view: InboxContract.InboxView
    ): InboxContract.InboxListener {
        return InboxPresenter(view, AnalyticsLocator.tracker)
    }
}
