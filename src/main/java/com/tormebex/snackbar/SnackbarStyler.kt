/*
 * Extension functions that restyle a Snackbar in place with white text and action text, a drawable
 * background, and a behavior that blocks swipe dismissal; the chaining ones return the same
 * Snackbar.
 */
package com.tormebex.snackbar

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.tormebex.ui.R
import kotlin.Unit

fun Snackbar.applyDefaultStyle(): Snackbar {
    val textColor = ContextCompat.getColor(context, R.color.whui_color_monochrome_white)
    setTextColor(textColor)
    setActionTextColor(textColor)
    setBackgroundResource(R.drawable.snackbar_background)
    return this
}

/**
 * Returns null when the view holds no TextView with the snackbar_text id, so the colour is
 * skipped.
 */
fun Snackbar.setTextColor(color: Int): Unit? {
    return view.findViewById<TextView>(R.id.snackbar_text)?.setTextColor(color)
}

fun Snackbar.setBackgroundResource(resId: Int) {
    view.setBackgroundResource(resId)
}

fun Snackbar.disableSwipe(): Snackbar {
    setBehavior(SwipeDisabledBehavior())
    return this
}
