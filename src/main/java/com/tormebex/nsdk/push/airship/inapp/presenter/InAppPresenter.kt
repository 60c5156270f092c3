/*
 * Connects the banner fragment to analytics. `onViewCreated` logs an open event, then passes the
 * banner heading, body and buttons to the view binder: `initHeader` first, then `initContent`.
 * Button clicks and card clicks both log the same interaction event. Every event carries the
 * message id plus the title, template and campaign id read from the extras.
 */
package com.tormebex.nsdk.push.airship.inapp.presenter

import com.urbanairship.iam.banner.BannerDisplayContent
import com.urbanairship.iam.InAppMessage
import com.tormebex.nsdk.push.airship.inapp.InAppFragmentContract
import com.tormebex.nsdk.push.airship.inapp.extras.campaignId
import com.tormebex.nsdk.push.airship.inapp.extras.template
import com.tormebex.nsdk.push.airship.inapp.extras.title
import com.tormebex.nsdk.push.analytics.AnalyticsTracker

class InAppPresenter(
    private val view: InAppFragmentContract.ContentBinder,
    private val analytics: AnalyticsTracker
) : InAppFragmentContract.Presenter {

    override fun onViewCreated(inAppMessage: InAppMessage) {
        analytics.trackInAppMessageOpened(
            inAppMessage.id,
            inAppMessage.title,
            inAppMessage.template,
            inAppMessage.campaignId
        )

        // Expects banner display content, which is what the legacy extender builds.
        val content = inAppMessage.getDisplayContent<BannerDisplayContent>()

        // A missing heading or drawable becomes 0, which the view treats as "no icon".
        view.initHeader(content.heading?.text, content.heading?.drawable ?: 0)
        view.initContent(content.body?.text, content.buttons)
    }

    override fun onActionButtonClick(inAppMessage: InAppMessage) {
        trackInteraction(inAppMessage)
    }

    override fun onCardViewClick(inAppMessage: InAppMessage) {
        trackInteraction(inAppMessage)
    }

    /**
     * Shared by both click handlers, so card taps and button taps are reported identically.
     */
    private fun trackInteraction(inAppMessage: InAppMessage) =
        analytics.trackInAppMessageInteracted(
            inAppMessage.id,
            inAppMessage.title,
            inAppMessage.template,
            inAppMessage.campaignId
        )
}
