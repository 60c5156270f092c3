/*
 * Builds a RecyclerView entry holder for an account menu entry type. create is the untyped
 * Converter entry point: it casts its input and delegates to createView. createView picks an
 * expandable holder with a login preference view for the login preference entry, and an inflated
 * plain entry layout for every other type.
 */
package com.tormebex.account.converters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormebex.account.R;
import com.tormebex.account.model.account.AccountEntryType;
import com.tormebex.account.widget.LoginPreferenceView;
import com.tormebex.account.widget.entryholder.BaseEntryHolder;
import com.tormebex.account.widget.entryholder.EntryHolder;
import com.tormebex.account.widget.entryholder.ExpandableEntryHolder;
import com.tormebex.util.converter.Converter;

public final class AccountEntryViewFactory implements Converter {

    private final ViewGroup parent;

    public AccountEntryViewFactory(final ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public final Object create(Object from) {
        // Throws ClassCastException for input that is not an AccountEntryType; null passes the
        // cast and falls into the plain branch.
        return createView((AccountEntryType) from);
    }

    public final BaseEntryHolder createView(AccountEntryType from) {
        if (from == AccountEntryType.LOGIN_PREFERENCE) {
            Log.v(BaseEntryHolder.class.getSimpleName(), "Creating view for login preference");
            // Casts the parent to RecyclerView, so this branch requires the factory to be built
            // with a RecyclerView as parent.
            return new ExpandableEntryHolder((RecyclerView) parent, new LoginPreferenceView(parent.getContext()));
        } else {
            ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_account_menu_entry, parent, false);
            return new EntryHolder(view);
        }
    }
}
