// Stand-in for the com.ca mobile analytics agent's CaMDOView (click-listener wrapper); not the vendor's code.
package com.ca.android.app;

import android.view.View;

public final class CaMDOView {

    private CaMDOView() {
    }

    /** Sets the listener on the view, as View.setOnClickListener does. */
    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
