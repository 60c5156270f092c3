/*
 * Declares the two sides of the inbox message detail screen's view/presenter split. The view
 * exposes show and hide toggles for progress, message, empty and error states, plus orientation,
 * browser and fetch or display hooks. The presenter receives lifecycle, fetch, load and click
 * events and decides which of those view calls to make.
 */
package com.tormebex.nsdk.push.airship.inbox.detail

import com.urbanairship.richpush.RichPushMessage

internal interface InboxDetailContract {

    interface View2 {

        fun showLoadingProgress()

        fun hideLoadingProgress()

        fun showMessage()

        fun hideMessage()

        fun showEmptyMessage()

        fun hideEmptyMessage()

        fun showError()

        fun hideError()

        fun showRetryButton()

        fun hideRetryButton()

        fun setErrorDescription(description: String)

        fun setMessageAsRead(message: RichPushMessage)

        fun setDisplayedMessage(message: RichPushMessage)

        fun setLastErrorCode(errorCode: Int)

        fun cleanLastErrorCode()

        fun lockOrientation()

        fun unlockOrientation()

        fun openWebBrowser(url: String)

        fun recreateWindow()

        fun displayMessage(message: RichPushMessage)

        fun fetchMessage(messageId: String)

    }

    interface Presenter {

        fun onMessageChanged(oldMessageId: String?, newMessageId: String?)

        /**
         * isNoLongerAvailable only matters when receivedMessage is null; the presenter ignores it
         * otherwise.
         */
        fun onMessageFetchFinished(receivedMessage: RichPushMessage?, isNoLongerAvailable: Boolean)

        fun onRetryButtonClick(messageId: String?)

        /**
         * A non-null errorCode of any value makes the presenter show the retryable error instead
         * of the message.
         */
        fun onMessageLoadingFinished(message: RichPushMessage, errorCode: Int?)

        fun onMessageLoadingError(errorCode: Int)

        fun onMessageLoadingFailure()

        fun onMessageLoadingUnhandledUrl(url: String)

        fun onStateRestored(messageId: String?, lastErrorCode: Int?)

        fun onScreenDisplayed(isTablet: Boolean)

        fun onScreenHidden(isTablet: Boolean)

    }

}
