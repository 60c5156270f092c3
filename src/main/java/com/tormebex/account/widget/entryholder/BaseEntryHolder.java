/*
 * The common base for account entry holders, giving the adapter one bind call for every entry
 * type. Its constructor is package-private, so only holders in this package can extend it.
 */
package com.tormebex.account.widget.entryholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormebex.account.model.account.AccountEntry;
import com.tormebex.account.widget.AccountEntryAdapter.OnEntryClickListener;

public abstract class BaseEntryHolder extends RecyclerView.ViewHolder {

    BaseEntryHolder(final View view) {
        super(view);
    }

    public abstract void bind(int position, AccountEntry entry, OnEntryClickListener listener);
}
