/*
 * Three-column grid of keys, inflated from a layout, that edits the pin of a bound
 * AnimatedPinInput. Each child forwards its clicks to onClick. onClick appends the text of a
 * TextView key or deletes the last character, then runs the after-click action. Clicks do nothing
 * until updateSelectionIn binds an input.
 */
package com.tormebex.pin.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.tormebex.pin.R

/**
 * A simple number keyboard view that updates the text of an [AnimatedPinInput]
 */
class NumericKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var animatedPinInput: AnimatedPinInput? = null

    private var afterOnClickAction: () -> Unit = {}

    init {
        columnCount = 3
        rowCount = 4
        useDefaultMargins = true

        // Applied to the children when the grid lays them out.
        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.keyboard_in_animation)

        inflate(context, R.layout.view_numeric_keyboard, this)

        // Every inflated child gets this listener, and any child that is not a TextView acts as
        // delete.
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        val input = animatedPinInput ?: return
        if (v is TextView) {
            // The setter ignores results longer than four characters. In that case the pin stays
            // unchanged, but the after-click action below still runs.
            input.pin += v.text
        } else {
            val pin = input.pin
            if (pin.isNotEmpty()) input.pin = pin.substring(0, pin.length - 1)
        }
        // Runs after every click on a bound keyboard, even when the pin did not change.
        afterOnClickAction()
    }

    fun updateSelectionIn(animatedPinInput: AnimatedPinInput) {
        this.animatedPinInput = animatedPinInput
    }

    fun setAfterOnClickAction(function: () -> Unit) {
        afterOnClickAction = function
    }
}
