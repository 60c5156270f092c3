/*
 * Shows one Airship rich-push inbox message in a WebView and hands every decision to a presenter,
 * which drives the screen back through the ViewCallbacks inner class. Lifecycle events, the retry
 * button and WebView load events become presenter calls. The presenter answers with calls that
 * fetch or display a message, toggle the message, empty, error, retry and progress views, or act
 * on the host activity. The displayed message id and the last load error code are saved across
 * recreation and handed back through onStateRestored. The presenter is first built in onAttach, so
 * a context exists when the translations behind it load.
 */
package com.tormebex.nsdk.push.airship.inbox.detail.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ca.android.app.CaMDOProgressBar
import com.ca.android.app.CaMDOView
import com.urbanairship.UAirship
import com.urbanairship.Cancelable
import com.urbanairship.richpush.RichPushInbox
import com.urbanairship.richpush.RichPushMessage
import com.urbanairship.widget.UAWebView
import com.urbanairship.widget.UAWebChromeClient
import com.urbanairship.widget.UAWebViewClient
import com.tormebex.nsdk.push.PushResources
import com.tormebex.nsdk.push.airship.inbox.detail.InboxDetailContract
import com.tormebex.nsdk.push.airship.inbox.detail.presenter.PresenterFactory
import com.tormebex.nsdk.push.translation.PushTranslations
import com.tormebex.nsdk.push.translation.holder.TranslationsHolder

/**
 * A Fragment to view an inbox message.
 */
public class InboxMessageFragment : Fragment() {

    /**
     * The message center.
     */
    private val messageCenter: RichPushInbox = UAirship.shared().inbox

    /**
     * Holds a pending call to fetch the messages
     */
    private var pendingFetch: Cancelable? = null

    /**
     * The id of the displayed message.
     */
    private var displayedMessageId: String? = null

    /**
     * The id of the displayed message; setting it notifies the presenter.
     */
    public var messageId: String?
        get() = displayedMessageId
        set(value) {
            // The old id is captured before the field changes so the presenter receives both the
            // previous and the new value.
            val oldValue = displayedMessageId
            displayedMessageId = value
            presenter.onMessageChanged(oldValue, value)
        }

    /**
     * A reference to the currently displayed message.
     */
    private lateinit var displayedMessage: RichPushMessage

    /**
     * The error code that the message might have obtained while loading.
     */
    private var lastErrorCode: Int? = null

    /**
     * Inbox translations.
     */
    private val translations by lazy(LazyThreadSafetyMode.NONE) {
        val restoredTranslations = TranslationsHolder.translations
        // An EMPTY holder means no translations were stored, so the defaults for this context are
        // used instead; requireContext throws if this runs before attach.
        if (restoredTranslations == PushTranslations.EMPTY) {
            PushTranslations.getDefault(requireContext())
        } else {
            restoredTranslations
        }
    }

    /**
     * Determines if the current device is a tablet.
     */
    private val isTablet by lazy(LazyThreadSafetyMode.NONE) {
        resources.getBoolean(PushResources.bool.push_is_tablet)
    }

    /**
     * A reference to the current presenter.
     */
    private val presenter by lazy {
        // The first access builds the presenter and, through it, the translations, so it must
        // happen once a context exists; onAttach is the first caller here.
        PresenterFactory.getPresenter(ViewCallbacks(), translations)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(PushResources.layout.push_fragment_inbox_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView()
            .findViewById<UAWebView>(PushResources.id.push_inbox_message)
            .apply {
                // URL, finish, error and renderer-crash events from this WebView reach the
                // presenter only through MessageWebViewClient.
                setWebViewClient(MessageWebViewClient())
                setWebChromeClient(UAWebChromeClient(activity))
                setBackgroundColor(Color.TRANSPARENT)
            }

        requireView()
            .findViewById<TextView>(PushResources.id.push_inbox_message_empty)
            .apply {
                text = translations.inboxNoSelectedMessage
            }

        requireView()
            .findViewById<TextView>(PushResources.id.push_inbox_message_error_retry_text)
            .apply {
                text = translations.inboxButtonRetry
            }

        requireView()
            .findViewById<Button>(PushResources.id.push_inbox_message_error_retry)
            .run {
                // The message id is read when the click happens, not when the listener is set, so
                // a retry always targets the current id.
                CaMDOView.setOnClickListener(this, View.OnClickListener {
                    presenter.onRetryButtonClick(messageId)
                })
            }

        if (savedInstanceState != null) {
            // The backing field is written directly rather than through messageId, so restoring
            // does not fire onMessageChanged; the presenter learns the values from onStateRestored
            // instead.
            displayedMessageId = savedInstanceState.getString(KEY_MESSAGE_ID)
            // A missing key means no error was recorded; onSaveInstanceState removes the key for a
            // null code, so a restore yields null rather than the default 0.
            lastErrorCode = if (savedInstanceState.containsKey(KEY_LAST_ERROR)) {
                savedInstanceState.getInt(KEY_LAST_ERROR, 0)
            } else {
                null
            }
            presenter.onStateRestored(
                messageId = displayedMessageId,
                lastErrorCode = lastErrorCode
            )
        }
    }

    override fun onResume() {
        super.onResume()

        requireView()
            .findViewById<UAWebView>(PushResources.id.push_inbox_message)
            .apply {
                // The WebView is resumed and paused together with the fragment.
                onResume()
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_MESSAGE_ID, messageId)
        // For example, a stored code of -2 is written under KEY_LAST_ERROR, while a null code
        // removes that key so a stale value cannot survive.
        lastErrorCode?.let {
            outState.putInt(KEY_LAST_ERROR, it)
        } ?: outState.remove(KEY_LAST_ERROR)
    }

    override fun onPause() {
        super.onPause()

        requireView().findViewById<UAWebView>(PushResources.id.push_inbox_message).onPause()
    }

    override fun onStop() {
        super.onStop()

        // The pending fetch is cancelled and the reference dropped, so a later fetchMessage has
        // nothing to cancel.
        pendingFetch?.cancel()
        pendingFetch = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The view is gone by the time onDestroy runs, so the WebView is destroyed with its view.
        view?.findViewById<UAWebView>(PushResources.id.push_inbox_message)?.run {
            destroy()
        }
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // isTablet reads resources, which are available only once attached; onDetach reports the
        // same flag when the screen is hidden.
        presenter.onScreenDisplayed(isTablet = isTablet)
    }

    override fun onDetach() {
        super.onDetach()
        presenter.onScreenHidden(isTablet = isTablet)
    }

    /**
     * A class to handle the contract between this view and the presenter.
     */
    private inner class ViewCallbacks : InboxDetailContract.View2 {

        override fun fetchMessage(messageId: String) {
            // If the inbox already holds the message it is reported at once with
            // isNoLongerAvailable set to true.
            val message = messageCenter.getMessage(messageId)
            if (message != null) {
                presenter.onMessageFetchFinished(message, isNoLongerAvailable = true)
            } else {
                // Any earlier fetch is cancelled first, so only one fetch is tracked in
                // pendingFetch.
                pendingFetch?.cancel()
                pendingFetch = messageCenter.fetchMessages(object : RichPushInbox.FetchMessagesCallback {
                    override fun onFinished(success: Boolean) {
                        // The message is looked up again after the fetch and the fetch result is
                        // passed as the flag: a successful fetch without the message gives (null,
                        // true), and a failed fetch gives false.
                        presenter.onMessageFetchFinished(
                            receivedMessage = messageCenter.getMessage(messageId),
                            isNoLongerAvailable = success
                        )
                    }
                })
            }
        }

        override fun displayMessage(message: RichPushMessage) {
            // requireView throws if the view has been destroyed; the other callbacks use view? and
            // do nothing in that case.
            requireView().findViewById<UAWebView>(PushResources.id.push_inbox_message).loadRichPushMessage(message)
        }

        override fun setDisplayedMessage(displayedMessage: RichPushMessage) {
            // This must run before a page finishes loading, because onPageFinished reads the
            // lateinit field and throws if it is unset.
            this@InboxMessageFragment.displayedMessage = displayedMessage
        }

        override fun setMessageAsRead(message: RichPushMessage) {
            message.markRead()
        }

        override fun showMessage() {
            view?.findViewById<UAWebView>(PushResources.id.push_inbox_message)?.run {
                this.visibility = View.VISIBLE
            }
        }

        override fun hideMessage() {
            view?.findViewById<UAWebView>(PushResources.id.push_inbox_message)?.run {
                // INVISIBLE keeps the space the view takes in the layout, unlike the GONE used for
                // the retry button.
                this.visibility = View.INVISIBLE
            }
        }

        override fun showEmptyMessage() {
            view?.findViewById<TextView>(PushResources.id.push_inbox_message_empty)?.run {
                this.visibility = View.VISIBLE
            }
        }

        override fun hideEmptyMessage() {
            view?.findViewById<TextView>(PushResources.id.push_inbox_message_empty)?.run {
                this.visibility = View.INVISIBLE
            }
        }

        override fun setLastErrorCode(errorCode: Int) {
            lastErrorCode = errorCode
        }

        override fun cleanLastErrorCode() {
            lastErrorCode = null
        }

        override fun setErrorDescription(description: String) {
            view?.findViewById<TextView>(PushResources.id.push_inbox_message_error_description)?.run {
                this.text = description
            }
        }

        override fun showError() {
            view?.findViewById<LinearLayout>(PushResources.id.push_inbox_message_error)?.run {
                this.visibility = View.VISIBLE
            }
        }

        override fun hideError() {
            view?.findViewById<LinearLayout>(PushResources.id.push_inbox_message_error)?.run {
                this.visibility = View.INVISIBLE
            }
        }

        override fun showRetryButton() {
            view?.findViewById<Button>(PushResources.id.push_inbox_message_error_retry)?.run {
                this.visibility = View.VISIBLE
            }
        }

        override fun hideRetryButton() {
            view?.findViewById<Button>(PushResources.id.push_inbox_message_error_retry)?.run {
                // GONE removes the button from the layout, so the error block shrinks to the
                // description.
                this.visibility = View.GONE
            }
        }

        override fun showLoadingProgress() {
            view?.findViewById<ProgressBar>(PushResources.id.push_inbox_progress)?.run {
                // Visibility goes through the CaMDOProgressBar wrapper rather than a direct setter
                // call.
                CaMDOProgressBar.setVisibility(this, View.VISIBLE)
            }
        }

        override fun hideLoadingProgress() {
            view?.findViewById<ProgressBar>(PushResources.id.push_inbox_progress)?.run {
                CaMDOProgressBar.setVisibility(this, View.INVISIBLE)
            }
        }

        override fun recreateWindow() {
            // Each activity call does nothing while the fragment is detached and activity is null.
            this@InboxMessageFragment.activity?.run {
                recreate()
            }
        }

        override fun lockOrientation() {
            this@InboxMessageFragment.activity?.run {
                // Portrait stays fixed until unlockOrientation sets the orientation back to
                // unspecified.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        override fun unlockOrientation() {
            this@InboxMessageFragment.activity?.run {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }

        override fun openWebBrowser(url: String) {
            val openWebsiteIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The browser is opened only when some activity can handle the URL; otherwise the
            // request is dropped without an error.
            if (openWebsiteIntent.resolveActivity(requireContext().packageManager) != null) {
                requireContext().startActivity(openWebsiteIntent)
            }
        }
    }

    /**
     * WebView client that is bound to this class.
     */
    private inner class MessageWebViewClient : UAWebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Both branches return true, so the WebView never loads a link itself; links the
            // superclass does not handle go to the presenter.
            return if (super.shouldOverrideUrlLoading(view, request)) {
                true
            } else {
                presenter.onMessageLoadingUnhandledUrl(request.url.toString())
                true
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The error code recorded through setLastErrorCode is sent along, so the presenter can
            // tell a clean finish from a failed one.
            presenter.onMessageLoadingFinished(
                message = displayedMessage,
                errorCode = lastErrorCode
            )
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Only the numeric code is forwarded; the description and failing URL go only to the
            // superclass.
            presenter.onMessageLoadingError(errorCode)
        }

        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail
        ): Boolean {
            super.onRenderProcessGone(view, detail)
            presenter.onMessageLoadingFailure()
            // Returning true tells the system the crashed renderer was handled, so the app process
            // is not killed; the presenter then reports the failure.
            return true
        }
    }

    private companion object {
        /**
         * Bundle keys for the saved message id and last error code; save and restore must use the
         * same keys.
         */
        const val KEY_MESSAGE_ID: String = "message_id"
        const val KEY_LAST_ERROR: String = "last_error"
    }
}
