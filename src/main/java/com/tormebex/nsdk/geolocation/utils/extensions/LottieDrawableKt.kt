/*
 * Loads Lottie compositions into a drawable, attaches one-shot end listeners, and scales playback
 * speed by the system animator duration setting.
 */
package com.tormebex.nsdk.geolocation.utils.extensions

import android.animation.Animator
import android.content.Context
import android.provider.Settings
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.tormebex.nsdk.geolocation.utils.AnimatorListenerAdapter2

/** Load animation with LottieCompositionFactory */
internal inline fun LottieDrawable.loadAnimation(
    context: Context,
    resId: Int,
    crossinline loaded: () -> Unit
) {
    // A composition already set is reused, so loaded runs immediately.
    if (composition != null) {
        loaded()
    } else {
        LottieCompositionFactory.fromRawRes(context, resId).addListener {
            setComposition(it)
            loaded()
        }
    }
}


internal fun LottieDrawable.addAnimatorEndListener(onEnd: (Animator) -> Unit) {
    addAnimatorListener(object : AnimatorListenerAdapter2() {
        override fun onAnimationEnd(animation: Animator) {
            // Removing itself first makes the listener fire only once per registration.
            removeAnimatorListener(this)
            onEnd(animation)
        }
    })
}


/** Lottie need to follow users system setting about animations */
internal fun LottieDrawable.setupSystemSpeed(context: Context) {
    val speed = Settings.Global.getFloat(
        context.contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE, 1f
    )
    // Scale 2 gives speed 0.5; scale 0, animations off, keeps speed 0 instead of dividing by zero.
    setSpeed(if (speed != 0f) 1f / speed else speed)
}
