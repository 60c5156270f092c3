/*
 * The class is abstract only so that it must be subclassed; all three TextWatcher callbacks have
 * empty bodies.
 */
package com.tormebex.account.uicommon.widgets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A {@link TextWatcher} doing nothing, for watchers that need only some of its callbacks.
 */
public abstract class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Editing s here calls the watchers again, so a subclass that edits it must avoid endless
     * recursion.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
