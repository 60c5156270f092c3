/*
 * Supplies an oval outline filling the view's measured width and height, used for clipping and
 * shadows.
 */
package com.tormebex.nsdk.ratemyapp.dialog.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class OvalOutlineProvider internal constructor() : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // Uses measured size, so the oval follows the latest measure pass.
        outline.setOval(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
