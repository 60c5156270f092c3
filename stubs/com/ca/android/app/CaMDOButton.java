// Stand-in for the com.ca mobile analytics agent's CaMDOButton (a Button whose clicks are reported); not the vendor's code.
package com.ca.android.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class CaMDOButton extends Button {

    /** The app's own listener; CaMDOButtonClickListener reports the click and calls it. */
    View.OnClickListener mOnClickListener;

    public CaMDOButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
        super.setOnClickListener(new CaMDOButtonClickListener(this));
    }
}
