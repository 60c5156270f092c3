// Stand-in for the com.ca.* mobile analytics agent's CaMDOView wrapper: does what the platform call
// it wraps does (sets the click listener), recording nothing.
package com.ca.android.app;

import android.view.View;

public final class CaMDOView {

    private CaMDOView() {
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
