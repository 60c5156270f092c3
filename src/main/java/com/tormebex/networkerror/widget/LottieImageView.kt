/*
 * Plays a Lottie animation at a speed taken from the system animator duration scale, ignoring
 * speeds set by callers. Speed is reapplied at construction, on each change of the reversed flag
 * and when the window regains focus, so a changed setting takes effect. Reversed playback switches
 * back to forward when the animation ends.
 */
package com.tormebex.networkerror.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

@Suppress("unused")
class LottieImageView @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        applySpeed()
    }

    private var reversed: Boolean = false
        set(value) {
            field = value
            applySpeed()
        }

    private val systemAnimationScale
        get() =
            Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f)

    // A scale of 2 gives speed 0.5; a scale of 0, with animations off, gives 0 instead of dividing
    // by zero.
    private val systemAnimationSpeed
        get() = if (systemAnimationScale != 0f) 1f / systemAnimationScale else 0f

    private fun applySpeed() {
        // Goes to super because the overridden setSpeed discards every value.
        super.setSpeed(if (reversed) -systemAnimationSpeed else systemAnimationSpeed)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            applySpeed()
        }
    }

    fun playAnimationReversed() {
        reversed = true
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                reversed = false
            }
        })
        playAnimation()
    }

    // Speed follows the system animation scale only; external changes are ignored.
    @SuppressLint("MissingSuperCall")
    override fun setSpeed(speed: Float) {
    }
}
