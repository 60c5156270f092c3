/*
 * Animator callback that loops frames 390 to 530 of the given Lottie drawable.
 */
package com.tormebex.nsdk.geolocation.view

import android.animation.Animator
import com.airbnb.lottie.LottieDrawable

internal class PlayLocatingAnimation(private val drawable: LottieDrawable) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        drawable.apply {
            setMinAndMaxFrame(390, 530)
            // INFINITE repeats that frame range until something else stops the drawable.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }
}
