// Stand-in for the com.ca mobile analytics agent's CaMDOProgressBar (visibility wrapper); not the vendor's code.
package com.ca.android.app;

import android.widget.ProgressBar;

public final class CaMDOProgressBar {

    private CaMDOProgressBar() {
    }

    /** Sets the progress bar's visibility, as View.setVisibility does. */
    public static void setVisibility(ProgressBar progressBar, int visibility) {
        progressBar.setVisibility(visibility);
    }
}
