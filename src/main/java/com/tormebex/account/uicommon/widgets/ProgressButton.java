/*
 * A view flipper that inflates a button layout into itself and labels the button with the
 * android:text attribute. The layout attribute can swap in a different layout, which must still
 * hold a view with id progressButton_button.
 */
package com.tormebex.account.uicommon.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tormebex.account.R;

public class ProgressButton extends ViewFlipper {

    private TextView button;

    private int layoutResId;
    protected CharSequence text;

    public ProgressButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);

        layoutResId = attributes.getResourceId(R.styleable.ProgressButton_layout, R.layout.view_progress_button);
        text = attributes.getText(R.styleable.ProgressButton_android_text);

        // The attribute values are copied out before recycling. Inflating with attachToRoot true
        // adds the layout's views as children of this flipper.
        attributes.recycle();
        LayoutInflater.from(context).inflate(layoutResId, this, true);

        button = findViewById(R.id.progressButton_button);
        button.setText(text);
    }

    @Override
    public void setOnClickListener(final View.OnClickListener l) {
        // The listener goes on the first child rather than on the flipper itself.
        getChildAt(0).setOnClickListener(l);
    }
}
