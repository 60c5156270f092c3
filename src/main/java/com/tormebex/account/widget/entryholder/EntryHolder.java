/*
 * A holder for a plain account entry row. It treats the entry's iconUrl and title as resource
 * names and falls back to no icon and the raw title text. Row clicks are forwarded to the
 * adapter's listener.
 */
package com.tormebex.account.widget.entryholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormebex.account.R;
import com.tormebex.account.model.account.AccountEntry;
import com.tormebex.account.widget.AccountEntryAdapter.OnEntryClickListener;
import com.tormebex.util.ResourceResolver;

public class EntryHolder extends BaseEntryHolder {

    private final ImageView icon;
    private final TextView label;
    /**
     * This is the row's root view, kept so subclasses can replace its click listener.
     */
    protected final ViewGroup container;

    public EntryHolder(final ViewGroup view) {
        super(view);
        icon = view.findViewById(R.id.accountEntry_icon);
        label = view.findViewById(R.id.accountEntry_text);

        container = view;
    }

    @Override
    public void bind(final int position, final AccountEntry entry, final OnEntryClickListener listener) {
        final Context context = label.getContext();
        // A result of 0 from ResourceResolver is treated below as no matching resource.
        final int iconDrawable = ResourceResolver.resolve(context, entry.iconUrl, "drawable");
        final int labelString = ResourceResolver.resolve(context, entry.title, "string");

        if (iconDrawable != 0) {
            icon.setImageResource(ResourceResolver.resolve(context, entry.iconUrl, "drawable"));
        } else {
            // Clearing the image matters because holders are recycled; otherwise the previous
            // row's icon would remain.
            icon.setImageDrawable(null);
        }

        // Titles that are not string resource names are shown as they are
        if (labelString == 0) {
            label.setText(entry.title);
        } else {
            label.setText(labelString);
        }

        // The listener is reset on every bind so a recycled row reports the entry it now shows.
        this.container.setOnClickListener(view -> onEntryClicked(listener, entry, view));
    }

    private static void onEntryClicked(final OnEntryClickListener listener, final AccountEntry entry, final View view) {
        listener.onEntryClicked(entry);
    }
}
