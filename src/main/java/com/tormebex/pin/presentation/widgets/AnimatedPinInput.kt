/*
 * Shows how much of a four-character PIN has been entered as a row of four animated dots, and
 * swaps that row for a success or error animation on request. Callers such as a keyboard assign
 * pin. The setter plays one dot forward or backward, moves dotIndex, stores the value and notifies
 * pinInputListener. showSuccess and showError hide the dots and play a preloaded drawable in
 * resultView, while showPin and clearPinWithAnimation bring the dots back. dotIndex and enteredPin
 * must change together, because the dot to animate is looked up by dotIndex.
 */
package com.tormebex.pin.presentation.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.forEach
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.tormebex.pin.R
import com.tormebex.util.DimensionUtils
import com.tormebex.util.NoOpFactory

/**
 * A view which shows four dots indicating how much of the pin is currently entered and uses a Lottie
 * animation to display the result.
 *
 * To plug it to a keyboard, just use its pin field.
 */
class AnimatedPinInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called after every accepted pin change and after a clear.
     */
    var pinInputListener: PinView.PinInputListener = NoOpFactory.noOpOf(PinView.PinInputListener::class.java)

    /**
     * Index of the next dot to fill, kept in 0..4. With pin "12" it is 2, so adding a digit
     * animates dot 2 and removing one animates dot 1.
     */
    private var dotIndex: Int = 0
    private var enteredPin: String = ""
    private val dotContainer = LinearLayout(context)
    private val resultView = LottieAnimationView(context)
    private val checkDrawable = LottieDrawable()
    private val errorDrawable = LottieDrawable()
    /**
     * Used as right padding after every dot except the last, giving three gaps in the row.
     */
    private val dotSpacing = DimensionUtils.dpToPx(context, 18)

    /**
     * Only valid for dotIndex 0..3. The setter never reads it at 4, because values longer than
     * four characters are rejected before any dot is animated.
     */
    private inline val currentDot get() = dotContainer.getChildAt(dotIndex) as LottieAnimationView

    init {
        addDots()
        resultView.apply {
            id = R.id.pin_result_animation
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            visibility = View.GONE
        }
        addView(resultView)

        // Compositions load asynchronously, so each drawable only gets its animation once its
        // listener fires.
        LottieCompositionFactory.fromAsset(this.context, "finish_to_check.json").addListener { checkDrawable.setComposition(it) }
        LottieCompositionFactory.fromAsset(this.context, "finish_to_error.json").addListener { errorDrawable.setComposition(it) }
    }

    var pin: String
        get() = enteredPin
        set(value) {
            // Longer values are dropped silently, so the listener is not called and extra key
            // presses leave the pin as it is.
            if (value.length > 4) return
            // Only lengths are compared, and each accepted change animates exactly one dot. When
            // the pin grows, the dot at dotIndex plays forward from progress 0 before the index
            // moves up. When it shrinks, the index moves down first and that dot plays backward
            // from progress 1.
            if (value.length > enteredPin.length) {
                animateCurrentDot(this, 0f, 1f)
                if (dotIndex < 4) dotIndex++
            } else if (value.length < enteredPin.length) {
                if (dotIndex > 0) dotIndex--
                animateCurrentDot(this, 1f, -1f)
            } else {
                // A value of the same length changes no dot, so it is neither stored nor reported.
                return
            }
            enteredPin = value
            pinInputListener.onPinInputChanged(enteredPin)
        }

    fun clearPinWithAnimation() {
        showPin()
        // Every dot is played backward from full, not just the filled ones.
        dotContainer.forEach { playDotAnimation(1f, -1f, it as LottieAnimationView) }
        dotIndex = 0
        enteredPin = ""
        pinInputListener.onPinInputChanged(enteredPin)
    }

    fun showPin() {
        resultView.visibility = View.GONE
        dotContainer.visibility = View.VISIBLE
    }

    fun showSuccess(onAnimationEnd: () -> Unit) {
        playResultAnimation(checkDrawable, onAnimationEnd)
    }

    fun showError(onAnimationEnd: () -> Unit) {
        playResultAnimation(errorDrawable, onAnimationEnd)
    }

    private fun addDots() {
        dotContainer.apply {
            id = generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, DimensionUtils.dpToPx(context, 10), 0, 0)
        }

        for (i in 0..3) {
            val isNotLast = i != 3
            LottieAnimationView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                if (isNotLast) setPadding(0, 0, dotSpacing, 0)
                setAnimation("dash_to_dot.json")
            }.also { dotContainer.addView(it) }
        }

        addView(dotContainer)
    }

    private fun playResultAnimation(
        resultDrawable: LottieDrawable,
        onAnimationEnd: () -> Unit
    ) {
        // INVISIBLE rather than GONE keeps the dots' space, so the layout does not shift while the
        // result plays.
        dotContainer.visibility = View.INVISIBLE
        resultView.visibility = View.VISIBLE
        resultView.setImageDrawable(resultDrawable)
        // The listener clears all listeners from the drawable after its first end, so repeated
        // calls do not stack callbacks.
        resultDrawable.addAnimatorListener(AnimationEndListener(resultDrawable, onAnimationEnd))
        // Rewinding to 0 lets the same drawable replay on a later call.
        resultDrawable.progress = 0f
        resultDrawable.playAnimation()
    }

    private class AnimationEndListener(
        val drawable: LottieDrawable,
        val endAction: () -> Unit
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            endAction()
            drawable.removeAllAnimatorListeners()
        }
    }

    companion object {

        /**
         * Kept in the companion object, so the view is passed in to reach its currentDot.
         */
        private fun animateCurrentDot(input: AnimatedPinInput, startValue: Float, speed: Float) {
            playDotAnimation(startValue, speed, input.currentDot)
        }

        private fun playDotAnimation(
            startValue: Float,
            speed: Float,
            lottieAnimationView: LottieAnimationView
        ) {
            lottieAnimationView.apply {
                progress = startValue
                // A negative speed plays the animation backward from startValue.
                setSpeed(speed)
                playAnimation()
            }
        }
    }
}
