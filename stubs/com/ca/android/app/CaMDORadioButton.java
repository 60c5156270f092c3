// Stand-in for the com.ca mobile analytics agent's CaMDORadioButton (a RadioButton whose clicks are reported); not the vendor's code.
package com.ca.android.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

public class CaMDORadioButton extends RadioButton {

    /** The app's own listener; CaMDORadioButtonClickListener reports the click and calls it. */
    View.OnClickListener mOnClickListener;

    public CaMDORadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
        super.setOnClickListener(new CaMDORadioButtonClickListener(this));
    }
}
