/*
 * Turns detail-screen events into view calls and keeps no state of its own: the message id and
 * last error code are always passed in as arguments. A fetch starts from onMessageChanged,
 * onRetryButtonClick or onStateRestored through view.fetchMessage. A fetched message goes to
 * view.displayMessage, and onMessageLoadingFinished then shows it and marks it read, or shows the
 * retryable error. Error texts come from the injected translations.
 */
package com.tormebex.nsdk.push.airship.inbox.detail.presenter

import com.urbanairship.richpush.RichPushMessage
import com.tormebex.nsdk.push.airship.inbox.detail.InboxDetailContract
import com.tormebex.nsdk.push.translation.PushTranslations

internal class PresenterImpl
    constructor(
        private val view: InboxDetailContract.View2,
        private val translations: PushTranslations
    ) : InboxDetailContract.Presenter {

    // A null message is reported as an error. When isNoLongerAvailable is true the retry button is
    // hidden (retrying can't bring it back), otherwise it is shown.
    override fun onMessageFetchFinished(receivedMessage: RichPushMessage?, isNoLongerAvailable: Boolean) {
        if (receivedMessage != null) {
            view.setDisplayedMessage(receivedMessage)
            view.displayMessage(receivedMessage)
        } else {
            view.hideLoadingProgress()
            view.hideEmptyMessage()
            view.showError()
            if (isNoLongerAvailable) {
                view.setErrorDescription(translations.inboxErrorNoLongerAvailable)
                view.hideRetryButton()
            } else {
                view.setErrorDescription(translations.inboxErrorFailedToLoad)
                view.showRetryButton()
            }
        }
    }

    override fun onMessageChanged(oldMessageId: String?, newMessageId: String?) {
        // Comparing ids means an unchanged id does nothing, so an ongoing load or a shown error is
        // left alone. For example, "a" to "a" is skipped, while null to "a" starts a fetch.
        val isDifferentMessage = newMessageId != oldMessageId

        if (isDifferentMessage) {
            // Clearing the stored code first keeps the previous message's failure from being
            // treated as the new one's in onStateRestored.
            view.cleanLastErrorCode()
            view.hideMessage()
            view.hideError()
            if (newMessageId != null) {
                view.hideEmptyMessage()
                view.showLoadingProgress()

                view.fetchMessage(newMessageId)
            } else {
                view.showEmptyMessage()
            }
        }
    }

    override fun onRetryButtonClick(messageId: String?) {
        // A null id makes the click a no-op, leaving the error and retry button as they are.
        messageId?.let {
            view.cleanLastErrorCode()
            view.showLoadingProgress()
            view.hideError()

            view.fetchMessage(messageId)
        }
    }

    override fun onMessageLoadingFinished(message: RichPushMessage, errorCode: Int?) {
        // Progress is hidden on both outcomes; any error code gives the failed-to-load text with
        // retry, never the no-longer-available variant.
        view.hideLoadingProgress()

        if (errorCode != null) {
            view.hideEmptyMessage()
            view.setErrorDescription(translations.inboxErrorFailedToLoad)
            view.showRetryButton()
            view.showError()
        } else {
            view.showMessage()
            view.setMessageAsRead(message)
        }
    }

    // Only records the code; the error UI is drawn by onMessageLoadingFinished or onStateRestored
    // when they receive a code.
    override fun onMessageLoadingError(errorCode: Int) {
        view.setLastErrorCode(errorCode)
    }

    override fun onMessageLoadingFailure() {
        view.recreateWindow()
    }

    override fun onMessageLoadingUnhandledUrl(url: String) {
        view.openWebBrowser(url)
    }

    override fun onStateRestored(messageId: String?, lastErrorCode: Int?) {
        // A saved error code wins over the id: the error is shown again without refetching, so the
        // user must press retry. With no code and no id, nothing changes.
        if (lastErrorCode != null) {
            view.hideEmptyMessage()
            view.setErrorDescription(translations.inboxErrorFailedToLoad)
            view.showRetryButton()
            view.showError()
        } else {
            messageId?.let {
                view.hideEmptyMessage()
                view.showLoadingProgress()
                view.fetchMessage(messageId)
            }
        }

        // showMessage will be called once it's loaded
    }

    override fun onScreenDisplayed(isTablet: Boolean) {
        // Orientation is locked only off tablets, and onScreenHidden unlocks under the same test,
        // so the two calls stay paired.
        if (!isTablet) {
            view.lockOrientation()
        }
    }

    override fun onScreenHidden(isTablet: Boolean) {
        if (!isTablet) {
            view.unlockOrientation()
        }
    }

}
