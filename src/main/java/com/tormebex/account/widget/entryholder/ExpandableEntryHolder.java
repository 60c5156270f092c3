/*
 * A holder for an account entry whose options group expands and collapses on tap. The expanded
 * flag is a tag on the item view, and bind turns it into the activated state and the options'
 * visibility. A tap flips the tag, rebinds every row under a delayed transition and rotates the
 * chevron. If the row ends up expanded, the list then scrolls to it. The RecyclerView is held
 * weakly, and a tap or animation end after it is gone does nothing.
 */
package com.tormebex.account.widget.entryholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RadioGroup;

import androidx.transition.TransitionManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormebex.account.R;
import com.tormebex.account.model.account.AccountEntry;
import com.tormebex.account.widget.AccountEntryAdapter.OnEntryClickListener;

import java.lang.ref.WeakReference;

public final class ExpandableEntryHolder extends EntryHolder {

    private static final int expandedTagKey = R.id.tag_expanded;
    private final WeakReference<RecyclerView> recyclerView;

    private final RadioGroup optionsGroup;

    public ExpandableEntryHolder(final RecyclerView recyclerView, final ViewGroup view) {
        super(view);
        this.recyclerView = new WeakReference<>(recyclerView);

        optionsGroup = view.findViewById(R.id.accountEntry_options);
    }

    @Override
    public final void bind(final int position, final AccountEntry entry, final OnEntryClickListener listener) {
        super.bind(position, entry, listener);

        final Object expanded = itemView.getTag(expandedTagKey);
        // A missing tag counts as collapsed. The flag lives on the recycled view rather than on
        // the entry, so it goes with whichever entry the view is next bound to.
        final boolean isExpanded = expanded != null && (boolean) this.itemView.getTag(expandedTagKey);

        this.itemView.setActivated(isExpanded);
        optionsGroup.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        // This replaces the listener that super.bind set, so a tap toggles the row instead of
        // calling onEntryClicked.
        this.container.setOnClickListener(view -> toggleExpanded(position, view));
    }

    private void toggleExpanded(final int position, final View view) {
        final RecyclerView recyclerView = this.recyclerView.get();
        if (null == recyclerView) {
            return;
        }

        // The new flag is the inverse of the activated state set by the last bind. For example, a
        // collapsed row, which is not activated, gets true.
        this.itemView.setTag(expandedTagKey, !this.itemView.isActivated());

        TransitionManager.beginDelayedTransition(recyclerView);
        // The delayed transition must start before the data change so the layout changes from the
        // rebind are animated.
        recyclerView.getAdapter().notifyDataSetChanged();

        // The holder is rebound by the time the animation ends, so isActivated() then reflects the new state
        final View chevron = view.findViewById(R.id.accountEntry_chevron);
        // The rotation target is read before the rebind. A collapsed row turns the chevron to -180
        // and an expanded one turns it back to 0, over 500 ms.
        chevron
            .animate()
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(final Animator animation) {
                    // The RecyclerView is fetched again because it may have been released during
                    // the animation.
                    final RecyclerView rv = ExpandableEntryHolder.this.recyclerView.get();
                    // Only a row that ends up expanded scrolls into view; collapsing leaves the
                    // list where it is.
                    if (rv == null || !ExpandableEntryHolder.this.itemView.isActivated()) {
                        return;
                    }
                    // This is the position captured when the row was last bound.
                    rv.smoothScrollToPosition(position);
                }
            })
            .setDuration(500)
            .rotation(!this.itemView.isActivated() ? -180 : 0)
            .setInterpolator(new LinearInterpolator())
            .start();
    }
}
