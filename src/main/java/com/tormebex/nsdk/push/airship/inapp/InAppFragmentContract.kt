/*
 * Splits the in-app message screen in two. The Presenter gets the shown InAppMessage on view
 * creation and on card and action-button clicks. The ContentBinder is given the header's title and
 * drawable, and the body text with its ButtonInfo list.
 */
package com.tormebex.nsdk.push.airship.inapp

import com.urbanairship.iam.ButtonInfo
import com.urbanairship.iam.InAppMessage

interface InAppFragmentContract {

    /**
     * Events raised by the in-app view for a displayed message.
     */
    interface Presenter {
        fun onViewCreated(inAppMessage: InAppMessage)
        fun onCardViewClick(inAppMessage: InAppMessage)
        fun onActionButtonClick(inAppMessage: InAppMessage)
    }

    /**
     * Fills the header and body; title and content text may be null.
     */
    interface ContentBinder {
        fun initHeader(title: String?, titleDrawable: Int)
        fun initContent(contentText: String?, buttons: List<ButtonInfo>)
    }
}
