/*
 * Shows the Airship rich push inbox as a list with pull-to-refresh, swipe-to-delete, an empty-list
 * text and snackbars for undo and fetch errors. The fragment only forwards events (view creation,
 * resume, refresh, swipes, clicks, inbox updates, snackbar outcomes) to a presenter from
 * PresenterFactory. It hands the presenter a MessageListViewImpl, and the presenter changes the
 * screen back through it. The fragment and the presenter share messagesToDelete: the view adds and
 * removes entries, and the list goes to the presenter on swipes and inbox updates. The inbox
 * listener is registered only between onResume and onPause.
 */
package com.tormebex.nsdk.push.airship.inbox.master.view

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.urbanairship.UAirship
import com.urbanairship.Cancelable
import com.urbanairship.richpush.RichPushInbox
import com.urbanairship.richpush.RichPushMessage
import com.tormebex.nsdk.push.PushResources
import com.tormebex.nsdk.push.airship.inbox.ui.MessageAdapter as InboxMessageAdapter
import com.tormebex.nsdk.push.airship.inbox.master.InboxContract
import com.tormebex.nsdk.push.airship.inbox.master.MessageActionListener
import com.tormebex.nsdk.push.airship.inbox.master.presenter.PresenterFactory
import com.tormebex.nsdk.push.emoji.provider.EmojiProcessorHolder
import com.tormebex.nsdk.push.translation.PushTranslations
import com.tormebex.nsdk.push.translation.holder.TranslationsHolder
import com.tormebex.nsdk.push.logging.LoggerLocator

/**
 * The init block reads the inbox from UAirship.shared() when the fragment is constructed, before
 * any view or context exists.
 */
internal class InboxMessageListFragment : Fragment() {

    // region Properties

    private val inbox: RichPushInbox
    private val inboxListener: RichPushInbox.Listener
    /**
     * Holds the handle of the most recent fetch, so fetchMessages can cancel an unfinished earlier
     * fetch before it starts another.
     */
    private var pendingFetch: Cancelable? = null

    /**
     * Holds messages swiped away but not yet confirmed or undone. It is an ArrayList, so adding
     * the same message twice keeps both entries, and unmark removes only one of them.
     */
    private val messagesToDelete = ArrayList<RichPushMessage>()

    /**
     * Set by the host through setMessageCallback and cleared in onDestroy. It is told about
     * clicks, and it hears about deletions right at swipe time, before the snackbar confirms them.
     */
    private var messageCallback: MessageActionListener? = null
    /**
     * Built without synchronization on first access. The click lambda reads messageCallback at
     * click time, so a callback set later is still used.
     */
    private val messageAdapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        InboxMessageAdapter.createWithStableIds(
            EmojiProcessorHolder.emojiProcessor,
            translations
        ).apply {
            onItemClick = { msg ->
                LoggerLocator.logger.d(LOG_TAG, "List item clicked; messageId = ${msg.messageId}")
                messageCallback?.onMessageClicked(msg)
            }
        }
    }

    /**
     * Uses the default synchronized lazy mode. The first use, from onViewCreated or the inbox
     * listener, creates the presenter with a fresh MessageListViewImpl.
     */
    private val presenterLazy =
        lazy { PresenterFactory.getPresenter(MessageListViewImpl()) }

    /**
     * Falls back to the context's default translations when the holder still holds EMPTY. Because
     * of requireContext, the first access must happen while the fragment is attached. The result
     * is cached, so later changes to the holder are not seen.
     */
    private val translationsLazy = lazy(LazyThreadSafetyMode.NONE) {
        TranslationsHolder.translations.let {
            if (it == PushTranslations.EMPTY) PushTranslations.getDefault(this.requireContext()) else it
        }

    }

    private val messageAdapter: InboxMessageAdapter
        get() = messageAdapterLazy.value
    private val translations: PushTranslations
        get() = translationsLazy.value
    private val presenter: InboxContract.InboxListener
        get() = presenterLazy.value

    // endregion

    // region Constructors

    init {
        val airship = UAirship.shared()
        this.inbox = airship.inbox
        // Passes the current inbox messages together with the pending-deletion list, so the
        // presenter learns which messages are still awaiting confirmation.
        this.inboxListener = RichPushInbox.Listener {
            LoggerLocator.logger.d(LOG_TAG, "Inbox updated")
            presenter.onInboxUpdated(inbox.messages, messagesToDelete)
        }
    }

    // endregion

    // region Public methods

    fun setMessageCallback(callback: MessageActionListener?) {
        messageCallback = callback
    }

    // endregion

    // region Fragment implementation

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(PushResources.LayoutResources.push_fragment_inbox_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Equivalent to the view parameter. The !! fails fast if the layout lacks the list id.
        val listView = requireView().findViewById<RecyclerView>(PushResources.IdResources.push_inbox_list)!!
        val itemTouchHelper = ItemTouchHelper(SwipeToDeleteCallback())

        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.adapter = messageAdapter
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout.
        listView.setHasFixedSize(true)
        listView.addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(listView.context, RecyclerView.VERTICAL))
        // Without this attachment, SwipeToDeleteCallback would never receive swipes or draw calls.
        itemTouchHelper.attachToRecyclerView(listView)

        val listViewRefresh = requireView().findViewById<SwipeRefreshLayout>(PushResources.IdResources.push_inbox_list_swipe)!!
        listViewRefresh.setColorSchemeResources(PushResources.ColorResources.whui_color_accent_500)
        listViewRefresh.setOnRefreshListener {
            LoggerLocator.logger.d(LOG_TAG, "List refresh requested")
            // Refresh only notifies the presenter. The actual fetch happens if the presenter calls
            // fetchMessages on the view.
            presenter.onListRefreshRequested()
        }

        val emptyIndicator = requireView().findViewById<TextView>(PushResources.IdResources.push_inbox_list_empty)!!
        emptyIndicator.setText(translations.inboxNoMessages)

        // The presenter gets the saved state and the inbox snapshot as they are at view creation.
        presenter.onViewCreated(savedInstanceState, inbox.messages)
    }

    override fun onResume() {
        super.onResume()

        // The presenter gets a fresh snapshot before the listener is re-added, because inbox
        // updates that arrive while paused are never delivered.
        presenter.onViewResumed(inbox.messages)
        inbox.addListener(inboxListener)
    }

    override fun onPause() {
        super.onPause()

        inbox.removeListener(inboxListener)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the click lambda and the host callback. The lazily built adapter keeps living as
        // long as the fragment does.
        messageAdapter.onItemClick = null
        messageCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion

    // region View implementation

    private inner class MessageListViewImpl : InboxContract.InboxView {
        override fun markMessageToBeDeleted(message: RichPushMessage) {
            // Mark the message to be deleted so we can properly update the list on UI
            messagesToDelete.add(message)
        }

        override fun unmarkMessageToBeDeleted(message: RichPushMessage) {
            // Does nothing if the message is not in the list.
            messagesToDelete.remove(message)
        }

        override fun deleteMessage(message: RichPushMessage) {
            message.delete()
        }

        override fun fetchMessages() {
            // Cancels the previous fetch, if any. The callback below reports whether the new fetch
            // succeeded to the presenter.
            pendingFetch?.cancel()

            pendingFetch = inbox.fetchMessages(object : RichPushInbox.FetchMessagesCallback {
                override fun onFinished(isSuccessful: Boolean) {
                    LoggerLocator.logger.d(LOG_TAG, "List refresh finished")
                    presenter.onListRefreshFinished(isSuccessful)
                }
            })
        }

        override fun updateListMessages(messages: Array<RichPushMessage>) {
            // Only replaces the adapter items. Rows are redrawn once notifyListMessagesChanged is
            // called.
            messageAdapter.items = messages
        }

        override fun notifyListMessagesChanged() {
            messageAdapter.notifyDataSetChanged()
        }

        override fun showLoadingProgress() {
            // The safe call makes this a no-op when the view is already destroyed, for example
            // when a fetch finishes after onDestroyView.
            view?.findViewById<SwipeRefreshLayout>(PushResources.IdResources.push_inbox_list_swipe)
                ?.isRefreshing = true
        }

        override fun hideLoadingProgress() {
            view?.findViewById<SwipeRefreshLayout>(PushResources.IdResources.push_inbox_list_swipe)
                ?.isRefreshing = false
        }

        override fun showEmptyListIndicator() {
            view?.findViewById<TextView>(PushResources.IdResources.push_inbox_list_empty)?.visibility = View.VISIBLE
        }

        override fun hideEmptyListIndicator() {
            // INVISIBLE keeps the text's layout space, unlike GONE.
            view?.findViewById<TextView>(PushResources.IdResources.push_inbox_list_empty)?.visibility = View.INVISIBLE
        }

        override fun showMessageDeletionConfirmation(message: RichPushMessage) {
            // Throws IllegalStateException if this is called after the view is destroyed.
            val root = requireNotNull(view)
            val snackbar = Snackbar.make(
                root,
                translations.inboxPopupMessageRemoval,
                Snackbar.LENGTH_LONG
            )

            // Make the message color white to match the action color
            val colorWhite = ContextCompat.getColor(
                snackbar.context,
                PushResources.ColorResources.whui_color_monochrome_white
            )
            // The safe call skips recoloring if the Snackbar layout has no view with this id.
            snackbar.view.findViewById<TextView>(PushResources.IdResources.snackbar_text)?.setTextColor(colorWhite)
            snackbar.setActionTextColor(colorWhite)
            snackbar.view.setBackgroundResource(PushResources.DrawableResources.push_snackbar_background)
            snackbar.setAction(translations.inboxButtonUndo, object : View.OnClickListener {
                override fun onClick(v: View) {
                    LoggerLocator.logger.d(
                        LOG_TAG,
                        "Message removal undo button clicked; messageId = ${message.messageId}"
                    )
                    // Pressing undo dismisses the snackbar with DISMISS_EVENT_ACTION, so the
                    // onDismissed check below does not confirm the deletion.
                    presenter.onUndoButtonClicked(message, inbox.messages)
                }
            }).addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar, event: Int) {
                    LoggerLocator.logger.d(
                        LOG_TAG,
                        "Message removal snackbar dismissed; " +
                                "messageId = ${message.messageId}, event = $event"
                    )
                    // Any other dismissal confirms the deletion. This covers timeout, swipe, being
                    // replaced by another snackbar, or a programmatic dismiss.
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        LoggerLocator.logger
                            .d(LOG_TAG, "Message deletion confirmed; messageId = ${message.messageId}")
                        presenter.onMessageDeletionConfirmed(message)
                    }
                }
            }).show()
        }

        /**
         * Styled like the deletion snackbar, but it has no action, so it simply times out.
         */
        override fun showMessageFetchError() {
            val root = requireNotNull(view)
            val snackbar = Snackbar.make(
                root, translations.inboxPopupMessageFetchFailed, Snackbar
                    .LENGTH_LONG
            )

            // Make the message color white to match the action color
            val colorWhite = ContextCompat.getColor(
                snackbar.context,
                PushResources.ColorResources.whui_color_monochrome_white
            )
            snackbar.view.findViewById<TextView>(PushResources.IdResources.snackbar_text)?.setTextColor(colorWhite)
            snackbar.setActionTextColor(colorWhite)
            snackbar.view.setBackgroundResource(PushResources.DrawableResources.push_snackbar_background)

            snackbar.show()
        }
    }

    // endregion

    // region Helper classes

    private inner class SwipeToDeleteCallback : ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.START
    ) {
        /**
         * A value in pixels, applied to a row only while it is displaced by a swipe.
         */
        private val elevation =
            resources.getDimension(PushResources.DimenResources.push_inbox_item_elevation)
        private val swipeButtonPadding =
            resources.getDimensionPixelOffset(PushResources.DimenResources.push_inbox_swipe_button_padding)

        private val rightDrawableLazy = lazy {
            // getDrawable can return null. onChildDraw then draws only the background.
            ContextCompat.getDrawable(
                requireContext(),
                PushResources.DrawableResources.push_inbox_swipe_delete
            )
        }
        private val rightBackgroundLazy = lazy {
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    PushResources.ColorResources.whui_color_accent_500
                )
            )
        }

        private val rightDrawable
            get() = rightDrawableLazy.value
        private val rightBackground
            get() = rightBackgroundLazy.value

        /**
         * Drag directions are 0, so items are never reordered.
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The callback was created with START as its only swipe direction. The else branch
            // just logs any other direction.
            if (direction == ItemTouchHelper.START) {
                // Looks up the message by the holder's adapter position in the adapter's current
                // items.
                val message = messageAdapter.items[viewHolder.getAdapterPosition()]
                LoggerLocator.logger
                    .d(LOG_TAG, "List item swiped left; messageId = ${message.messageId}")
                presenter.onListItemSwipedLeft(message, inbox.messages, messagesToDelete)
                // The host is told right away, even though the snackbar undo can still bring the
                // message back.
                messageCallback?.onMessageDeleted(message)
            } else {
                LoggerLocator.logger.w(LOG_TAG, "Unsupported swipe direction: $direction")
            }
        }

        /**
         * Fills the whole row with the accent color and places the delete icon at the right. super
         * then shifts the item view by dX, which reveals the painting underneath.
         */
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            val itemView = viewHolder.itemView
            rightBackground.setBounds(
                itemView.left,
                itemView.top,
                itemView.right,
                itemView.bottom
            )
            rightBackground.draw(c)
            rightDrawable?.let {
                val width = it.intrinsicWidth
                val height = it.intrinsicHeight
                // Right-aligns the icon inside the padding. For example, right 1080, icon width 48
                // and padding 16 give left 1016.
                val left = itemView.right - width - swipeButtonPadding
                // Centers the icon vertically. For example, a row from 200 to 328 with an icon 48
                // high gives top 200 + (128 - 48) / 2 = 240.
                val top = itemView.top + (itemView.bottom - itemView.top - height) / 2

                it.setBounds(left, top, left + width, top + height)
                it.draw(c)
            }

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

            // If the message was swiped, lift up the elevation of the view so that it draws above
            // other children
            itemView.elevation = if (dX != 0f) elevation else 0f
        }
    }

    // endregion

    companion object {
        /**
         * The same tag is used for every log line written from this fragment.
         */
        private const val LOG_TAG = "UI"
    }
}
