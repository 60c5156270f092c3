/*
 * Behavior whose swipe check always refuses, so a bar using it cannot be swiped away.
 */
package com.tormebex.snackbar

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

internal class SwipeDisabledBehavior : BaseTransientBottomBar.Behavior() {
    override fun canSwipeDismissView(child: View): Boolean {
        return false
    }
}
