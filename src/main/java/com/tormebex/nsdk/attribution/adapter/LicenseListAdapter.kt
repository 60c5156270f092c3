/*
 * Shows a header row followed by one row per license in a RecyclerView, and sends clicks on
 * license rows to a callback. Positions are shifted by one: position 0 is the header, and position
 * n shows items[n - 1]. The row type is chosen from the position alone, and each type inflates its
 * own layout.
 */
package com.tormebex.nsdk.attribution.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tormebex.nsdk.attribution.R
import com.tormebex.nsdk.attribution.translation.AttributionTranslations
import com.tormebex.nsdk.attribution.model.License

class LicenseListAdapter : RecyclerView.Adapter<LicenseListAdapter.LicenseViewHolder>() {

    companion object {
        private const val TYPE_HEADER_ITEM = 0
        private const val TYPE_LICENSE = 1

        /**
         * Ids are fixed per row: the header is always 0, and each license uses its package name's
         * hash.
         */
        fun createWithStableIds(): LicenseListAdapter {
            return LicenseListAdapter().apply {
                setHasStableIds(true)
            }
        }
    }

    /**
     * This must be set before the first bind, or the header row's access throws.
     */
    lateinit var translations: AttributionTranslations
    var items: Array<License> = emptyArray()
    var onItemClick: ((License) -> Unit)? = null

    // One extra row for the header at position 0
    override fun getItemCount(): Int {
        return items.size + 1
    }

    override fun getItemId(position: Int): Long =
        if (position > 0) {
            // For example, position 3 takes items[2].
            items[position - 1].packageName.hashCode().toLong()
        } else {
            0
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = when (viewType) {
            TYPE_LICENSE -> R.layout.attribution_item
            TYPE_HEADER_ITEM -> R.layout.attribution_header_item
            else -> R.layout.attribution_item
        }
        val view = inflater.inflate(layout, parent, false)
        return LicenseViewHolder(view)
    }

    override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_HEADER_ITEM -> {
                // The header only shows the translated components title.
                holder.titleView.text = translations.components
            }
            TYPE_LICENSE -> {
                val license = items[position - 1]

                // The icon view may be missing from the layout, so its description is set only
                // when it was found.
                holder.iconView?.contentDescription = translations.descriptionShowLicenseText
                holder.titleView.text = license.project
                // The listener captures the license bound now, and rebinding the holder replaces
                // it.
                holder.itemView.setOnClickListener {
                    onItemClick?.invoke(license)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Any position above 0 is a license row, and 0 is the header.
            position > 0 -> TYPE_LICENSE
            else -> TYPE_HEADER_ITEM
        }
    }

    /**
     * Both layouts must contain the title view, or the forced non-null lookup throws when the
     * holder is created.
     */
    class LicenseViewHolder(itemView: View,
                            val titleView:TextView = itemView.findViewById<TextView>(R.id.attribution_item_title)!!,
                            val iconView:ImageView? = itemView.findViewById(R.id.attribution_item_group_icon)
    ) : RecyclerView.ViewHolder(itemView)
}
