package com.tormebex.nsdk.push.airship.inapp.presenter

import com.urbanairship.iam.banner.c
import com.urbanairship.iam.i
import com.tormebex.nsdk.push.airship.inapp.InAppFragmentContract
import com.tormebex.nsdk.push.airship.inapp.extras.campaignId
import com.tormebex.nsdk.push.airship.inapp.extras.template
import com.tormebex.nsdk.push.airship.inapp.extras.title
import com.tormebex.nsdk.push.analytics.AnalyticsTracker

class InAppPresenter(
    private val view: InAppFragmentContract.ContentBinder,
    private val analytics: AnalyticsTracker
) : InAppFragmentContract.Presenter {

    override fun onViewCreated(inAppMessage: i) {
        analytics.trackInAppMessageOpened(
            inAppMessage.c(),
            inAppMessage.title,
            inAppMessage.template,
            inAppMessage.campaignId
        )

        // The cast throws if the message content is not a banner; only banner content is built by
        // LegacyMessageExtender.
        val content = inAppMessage.b() as c

        // A missing header falls back to zero, which the fragment treats as no icon.
        view.initHeader(content.b()?.b(), content.b()?.c() ?: 0)
        view.initContent(content.c()?.b(), content.d())
    }

    /**
     * Action button and card clicks record the same interaction event.
     */
    override fun onActionButtonClick(inAppMessage: i) {
        trackInteraction(inAppMessage)
    }

    override fun onCardViewClick(inAppMessage: i) {
        trackInteraction(inAppMessage)
    }

    private fun trackInteraction(inAppMessage: i) =
        analytics.trackInAppMessageInteracted(
            inAppMessage.c(),
            inAppMessage.title,
            inAppMessage.template,
            inAppMessage.campaignId
        )
}
