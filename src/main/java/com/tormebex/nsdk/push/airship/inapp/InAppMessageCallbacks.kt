package com.tormebex.nsdk.push.airship.inapp

import com.urbanairship.iam.d
import com.urbanairship.iam.i

internal interface InAppMessageCallbacks {

    /**
     * Events raised by the in-app view for a displayed message.
     */
    interface ViewEvents {
        fun onViewCreated(inAppMessage: i)
        fun onCardViewClick(inAppMessage: i)
        fun onActionButtonClick(inAppMessage: i)
    }

    /**
     * Fills the header and body; title and content text may be null.
     */
    interface ContentBinder {
        fun initHeader(title: String?, titleDrawable: Int)
        fun initContent(contentText: String?, buttons: List<d>)
    }
}
