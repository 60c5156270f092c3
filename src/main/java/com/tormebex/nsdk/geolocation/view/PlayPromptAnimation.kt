/*
 * Animator callback that loops frames 111 to 239 of the given Lottie drawable.
 */
package com.tormebex.nsdk.geolocation.view

import android.animation.Animator
import com.airbnb.lottie.LottieDrawable

internal class PlayPromptAnimation(private val drawable: LottieDrawable) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        drawable.apply {
            setMinAndMaxFrame(111, 239)
            // INFINITE repeats that frame range until something else stops the drawable.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }
}
