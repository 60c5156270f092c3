/*
 * Plays Lottie animations at a speed tied to the system animator duration scale, optionally in
 * reverse. Speed is recomputed from the scale and the reversed flag at construction, on regaining
 * window focus, and when a reversed run starts or ends.
 */
package com.tormebex.nsdk.uikit.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * Lottie Image View
 */
open class LottieImageView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0

): LottieAnimationView(context, attrs, defStyle){
    private var reversed = false
    init{
        applySpeed()
    }
    private val systemAnimationScale: Float get() =
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)

    // Scale 2 gives speed 0.5; scale 0 gives speed 0 instead of dividing by zero.
    private val systemAnimationSpeed: Float get() = if (systemAnimationScale != 0f) 1f / systemAnimationScale else 0f

    // Ignored so outside callers cannot replace the scale-based speed; applySpeed goes through
    // super.
    override fun setSpeed(speed: Float) { }

    private fun setReversed(value: Boolean) {
        reversed = value
        applySpeed()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) applySpeed()
    }

    fun playAnimationReversed() {
        setReversed(true)
        // Removes itself after the first end, so the next plain playAnimation runs forwards again.
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                setReversed(false)
            }
        })
        playAnimation()
    }

    private fun applySpeed() {
        super.setSpeed(if (reversed) -systemAnimationSpeed else systemAnimationSpeed)
    }
}
