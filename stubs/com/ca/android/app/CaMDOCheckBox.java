// Stand-in for the com.ca mobile analytics agent's CaMDOCheckBox (a CheckBox whose clicks are reported); not the vendor's code.
package com.ca.android.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

public class CaMDOCheckBox extends CheckBox {

    /** The app's own listener; CaMDOCheckBoxClickListener reports the click and calls it. */
    View.OnClickListener mOnClickListener;

    public CaMDOCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
        super.setOnClickListener(new CaMDOCheckBoxClickListener(this));
    }
}
