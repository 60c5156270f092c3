/*
 * Banner fragment that shows an in-app message using its own top or bottom layout, chosen by
 * placement. `newInstance` stores the message in the arguments; the message and presenter are
 * resolved lazily from there on first use. Once the view exists, the presenter logs the open and
 * calls the inner binder's `initHeader` and then `initContent`. These fill in the title, icon,
 * body and up to two buttons, hide the parts with no data, and route clicks to the presenter for
 * analytics before the banner's own click handling runs.
 */
package com.tormebex.nsdk.push.airship.inapp.view

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.urbanairship.iam.banner.BannerDismissLayout
import com.urbanairship.iam.banner.BannerFragment
import com.urbanairship.iam.DisplayHandler
import com.urbanairship.iam.InAppMessage
import com.tormebex.nsdk.push.PushResources
import com.tormebex.nsdk.push.airship.inapp.presenter.InAppPresenterFactory
import com.tormebex.nsdk.push.analytics.locator.AnalyticsLocator
import com.tormebex.nsdk.push.emoji.provider.EmojiProcessorHolder

class InAppFragment : BannerFragment() {

    companion object Factory {

        fun newInstance(inAppMessage: InAppMessage, displayHandler: DisplayHandler): InAppFragment {
            val bundle = Bundle()
            // This key must match the one read by the lazy `inAppMessage` property below.
            bundle.putParcelable("IN_APP_MESSAGE", inAppMessage)
            bundle.putParcelable("DISPLAY_HANDLER", displayHandler)

            return InAppFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The lazy properties read the holder, the arguments and the locator on first use, not when
     * the fragment is constructed.
     */
    private val emojiProcessor by lazy { EmojiProcessorHolder.emojiProcessor }
    private val inAppMessage by lazy { arguments.getParcelable<InAppMessage>("IN_APP_MESSAGE") }
    /**
     * The binder reads the fragment's `view`, so presenter calls that reach it only work after
     * `onCreateView` has returned a view.
     */
    private val presenter by lazy { InAppPresenterFactory.getPresenter(MessageViewBinder(), AnalyticsLocator.tracker) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning no view means `onViewCreated` is not called, so a dismissed banner logs no
        // open event.
        if (isDismissed) {
            return null
        }

        // Any placement other than exactly `"top"` gets the bottom layout.
        return inflater.inflate(
            if (displayContent.placement == "top")
                PushResources.LayoutResources.push_fragment_in_app_top
            else
                PushResources.LayoutResources.push_fragment_in_app_bottom,
            container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter runs after `super`, once the view exists, because it calls back into the
        // binder, which looks up child views.
        presenter.onViewCreated(inAppMessage)
    }

    inner class MessageViewBinder : com.tormebex.nsdk.push.airship.inapp.InAppFragmentContract.ContentBinder {

        override fun initContent(contentText: String?, buttons: List<com.urbanairship.iam.ButtonInfo>) {
            (view as BannerDismissLayout).apply {
                setPlacement(displayContent.placement)
                setListener(this@InAppFragment)
            }

            view.findViewById<LinearLayout>(PushResources.IdResources.push_in_app_card)
                .setOnClickListener {
                    presenter.onCardViewClick(inAppMessage)
                    onClick(it)
                }

            view.findViewById<TextView>(PushResources.IdResources.push_in_app_content).apply {
                // A null or empty body hides the text view instead of showing blank space.
                if (contentText.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    text = emojiProcessor.process(contentText)
                }
            }

            // Buttons are shown only by this code. With an empty list, the whole button row is
            // hidden; otherwise the first entry fills the primary button.
            if (buttons.isNotEmpty()) {
                val primaryButtonInfo = buttons[0]
                view.findViewById<Button>(PushResources.IdResources.push_in_app_button_primary).apply {
                    visibility = View.VISIBLE
                    text = emojiProcessor.process(primaryButtonInfo.label.text)
                    // A click tracks the interaction, then hands this button's info to the
                    // banner's `onButtonClicked`.
                    setOnClickListener {
                        presenter.onActionButtonClick(inAppMessage)
                        onButtonClicked(this, primaryButtonInfo)
                    }
                }
            } else {
                view.findViewById<LinearLayout>(PushResources.IdResources.push_in_app_buttons).visibility = View.GONE
            }

            // The second entry fills the secondary button; any entries after two are ignored.
            if (buttons.size > 1) {
                val secondaryButtonInfo = buttons[1]
                view.findViewById<Button>(PushResources.IdResources.push_in_app_button_secondary).apply {
                    visibility = View.VISIBLE
                    text = emojiProcessor.process(secondaryButtonInfo.label.text)
                    setOnClickListener {
                        presenter.onActionButtonClick(inAppMessage)
                        onButtonClicked(this, secondaryButtonInfo)
                    }
                }
            }
        }

        override fun initHeader(title: String?, titleDrawable: Int) {
            if (title.isNullOrEmpty()) {
                view.findViewById<TextView>(PushResources.IdResources.push_in_app_title)
                    .apply {
                        visibility = View.GONE
                    }
            } else {
                view.findViewById<TextView>(PushResources.IdResources.push_in_app_title)
                    .apply {
                        text = emojiProcessor.process(title)
                    }
            }

            // The icon is shown only for a nonzero id whose resource type is `"drawable"`. An
            // unknown id, or one naming some other kind of resource, hides the icon.
            if (titleDrawable != 0) {
                if (isDrawableResource(resources, titleDrawable)) {
                    view.findViewById<ImageView>(PushResources.IdResources.push_in_app_icon)
                        .setImageResource(titleDrawable)
                } else {
                    view.findViewById<ImageView>(PushResources.IdResources.push_in_app_icon)
                        .apply {
                            visibility = View.GONE
                        }
                }
            } else {
                view.findViewById<ImageView>(PushResources.IdResources.push_in_app_icon)
                    .apply {
                        visibility = View.GONE
                    }
            }

            // Must run after both branches above: when the title and icon are both hidden, the
            // header row and divider are hidden too.
            if (view.findViewById<TextView>(PushResources.IdResources.push_in_app_title).visibility == View.GONE &&
                view.findViewById<ImageView>(PushResources.IdResources.push_in_app_icon).visibility == View.GONE) {
                view.findViewById<LinearLayout>(PushResources.IdResources.push_in_app_header)
                    .apply {
                        visibility = View.GONE
                    }
                view.findViewById<View>(PushResources.IdResources.push_in_app_divider).visibility = View.GONE
            }
        }

        /**
         * `getResourceTypeName` throws for an id that does not exist; that case is caught and
         * reported as not a drawable.
         */
        private fun isDrawableResource(resources: Resources, resourceId: Int): Boolean {
            var isDrawable = false
            try {
                isDrawable = resources.getResourceTypeName(resourceId) == "drawable"
            } catch (ignored: Resources.NotFoundException) {
            }

            return isDrawable
        }
    }
}
