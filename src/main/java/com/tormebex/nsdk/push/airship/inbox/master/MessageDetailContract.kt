package com.tormebex.nsdk.push.airship.inbox.master

import com.urbanairship.g.d

/**
 * Detail screen contract: the view renders or locks orientation, while the listener decides how a
 * selected message is shown.
 */
interface MessageDetailContract {
    interface MessageDetailView {
        /**
         * A null id clears the inline detail pane.
         */
        fun displayMessage(messageId: String?)
        fun displayMessageInSeparateWindow(messageId: String)
        fun lockOrientation()
        fun unlockOrientation()
    }
    interface MessageDetailListener {
        fun onMessageClicked(message: d)
        fun onMessageDeleted(message: d, messageId: String?)
        fun onMessageIdChanged(messageId: String?)
        fun onScreenDisplayed()
        fun onScreenHidden()
    }
}
