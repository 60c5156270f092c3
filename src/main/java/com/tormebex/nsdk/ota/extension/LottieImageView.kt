/*
 * A Lottie view whose playback speed follows the system animator duration scale and can turn
 * negative for one reversed run. Speed is applied through updateSpeed from the reversed flag and
 * the current scale. Calls to setSpeed from outside are ignored. The scale is re-read at
 * construction, when window focus returns, and whenever the reversed flag changes.
 */
package com.tormebex.nsdk.ota.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * A LottieAnimationView that can play its animation forwards or backwards
 */
internal class LottieImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private var reversed: Boolean = false
        set(value) {
            field = value
            updateSpeed()
        }

    private val systemAnimationScale: Float
        get() = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)

    private val systemAnimationSpeed: Float
        get() = if(systemAnimationScale == 0f) 0f else 1f / systemAnimationScale


    init {
        updateSpeed()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // re-read the system animation scale when focus returns
        if (hasWindowFocus) {
            updateSpeed()
        }
    }

    fun playAnimationReversed() {
        reversed = true
        // The listener removes itself when the animation ends and resets the flag, so later
        // playAnimation calls run forwards again.
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                removeAnimatorListener(this)
                reversed = false
            }
        })
        playAnimation()
    }

    private fun updateSpeed() {
        super.setSpeed(if (reversed) -systemAnimationSpeed else systemAnimationSpeed)
    }

    override fun setSpeed(speed: Float) {
        // do not set speed
    }

}
