/*
 * A RecyclerView adapter that shows account entries, choosing a holder for each entry type and
 * binding each entry with the shared click listener. An entry's view type is its type's ordinal.
 * onCreateViewHolder maps that ordinal back through AccountEntryType.from before
 * AccountEntryViewFactory builds the holder. Every holder the factory returns must be a
 * BaseEntryHolder, because binding casts to it.
 */
package com.tormebex.account.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormebex.account.converters.AccountEntryViewFactory;
import com.tormebex.account.model.account.AccountEntry;
import com.tormebex.account.model.account.AccountEntryType;
import com.tormebex.account.widget.entryholder.BaseEntryHolder;
import com.tormebex.util.NoOpFactory;

import java.util.List;

public final class AccountEntryAdapter extends RecyclerView.Adapter {

    /**
     * The default comes from NoOpFactory until a caller assigns a real listener.
     */
    public OnEntryClickListener listener = NoOpFactory.noOpOf(OnEntryClickListener.class);
    public List<AccountEntry> entries;

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((BaseEntryHolder) holder).bind(position, entries.get(position), listener);
    }

    @Override
    public final int getItemCount() {
        // Entries may still be unset, and the list then shows as empty.
        if (null == entries) {
            return 0;
        }
        return entries.size();
    }

    @Override
    public final long getItemId(final int position) {
        // Ids come from the title's hash, so two entries with equal titles get the same id.
        return entries.get(position).title.hashCode();
    }

    @Override
    public final int getItemViewType(final int position) {
        return entries.get(position).getType().ordinal();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup group, final int viewType) {
        final AccountEntryType entryType = AccountEntryType.from(viewType);
        return new AccountEntryViewFactory(group).createView(entryType);
    }

    public interface OnEntryClickListener {
        void onEntryClicked(AccountEntry entry);
    }
}
