/*
 * A centred ticker that animates a text change only when its amount rises or when the previous
 * text held no amount.
 */
package com.tormebex.account.widget.tickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.robinhood.ticker.TickerView;

public class WhTickerView extends TickerView {

    private final TickerState state;

    public WhTickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        state = new TickerState(new NumberExtractor());
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setText(String text) {
        // getText() still returns the displayed text here, because it is read before being
        // replaced.
        state.oldText = NumberExtractor.extractNumber(getText());
        state.newText = NumberExtractor.extractNumber(text);

        // 0: previous text is not an amount, 1: amount increased, -1: no animation
        final int change;
        if (!state.newText.matches("[0-9]+\\.?[0-9]{0,2}")) {
            change = -1;
        } else if (!state.oldText.matches("[0-9]+\\.?[0-9]{0,2}")) {
            change = 0;
        } else if (Float.valueOf(state.newText) > Float.valueOf(state.oldText)) {
            change = 1;
        } else {
            change = -1;
        }

        if (change == 0) {
            // Blanking the text first, without animation, makes the new amount animate in from
            // empty.
            setText("", false);
        }

        setText(text, change != -1);
    }
}
