package com.tormebex.nsdk.push.airship.inbox.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.richpush.RichPushMessage
import com.tormebex.nsdk.push.R
import com.tormebex.nsdk.push.airship.inbox.listing.getLine1
import com.tormebex.nsdk.push.emoji.EmojiProcessor
import com.tormebex.nsdk.push.translation.PushTranslations

class MessageAdapter(
    private val repository: EmojiProcessor,
    private val inboxStrings: PushTranslations
) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    /**
     * Replacing this does not notify the adapter; callers must trigger a refresh.
     */
    var items: Array<RichPushMessage> = emptyArray()
    var onItemClick: ((RichPushMessage) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * Ids come from a hash of a(), so they change only when a() changes.
     */
    override fun getItemId(position: Int): Long = items[position].messageId.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.push_item_message, parent, false)
        return MessageViewHolder(view)
    }

    /**
     * Every view property is set on each bind because recycled holders keep values from earlier
     * rows.
     */
    override fun onBindViewHolder(viewHolder: MessageViewHolder, position: Int) {
        val item = items[position]
        viewHolder.iconLoader.loadIcon(
            item.listIconUrl,
            R.drawable.push_inbox_icon_generic,
            viewHolder.iconView
        )

        with(viewHolder.titleView) {
            text = repository.process(item.title)
            // The hint shows only while the processed title is empty.
            hint = inboxStrings.inboxUntitledMessage
            // Both styles are set explicitly; applying only bold would leak onto later rows
            // reusing this view.
            typeface =
                viewHolder.typefaceProvider.getTypeface(typeface, if (item.isRead) Typeface.NORMAL else Typeface.BOLD)
        }

        with(viewHolder.subtitleView) {
            text = repository.process(item.getLine1())
            // An absent or empty subtitle is removed from layout instead of leaving a blank gap.
            visibility = if (item.getLine1().isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        viewHolder.dateView.text = viewHolder.dateFormatter.formatDate(
            viewHolder.itemView.context, item.sentDateMS
        )
        // The callback is read at click time, so assigning onItemClick after binding still works.
        viewHolder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    /**
     * Defaults wire the system helpers; constructor parameters let tests inject fakes.
     */
    class MessageViewHolder(
        view: View,
        val titleView: TextView = view.findViewById(R.id.push_item_title),
        val subtitleView: TextView = view.findViewById(R.id.push_item_subtitle),
        val dateView: TextView = view.findViewById(R.id.push_item_date),
        val iconView: ImageView = view.findViewById(R.id.push_item_icon),
        val iconLoader: IconLoader = MessageCenterIconLoader(view.context),
        val typefaceProvider: TypefaceProvider = SystemTypefaceProvider,
        val dateFormatter: DateFormatter = SystemDateFormatter
    ) :
        RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Stable ids let RecyclerView animate and keep state per message across list refreshes.
         */
        fun createWithStableIds(repository: EmojiProcessor, inboxStrings: PushTranslations) =
            MessageAdapter(repository, inboxStrings).apply { setHasStableIds(true) }
    }
}
