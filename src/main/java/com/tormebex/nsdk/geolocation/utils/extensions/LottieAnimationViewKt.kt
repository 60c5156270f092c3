package com.tormebex.nsdk.geolocation.utils.extensions

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Start next Lottie animation with the [drawable].
 * This will remove old animator listeners and cancel the running animation
 */
internal fun LottieAnimationView.startNextAnimation(drawable: LottieDrawable) {
    // Old listeners are removed first so that cancelling the current animation does not fire their
    // end callbacks.
    removeAllAnimatorListeners()
    cancelAnimation()
    // The speed is read again on each switch, so a changed system animation scale takes effect for
    // the next drawable.
    drawable.setupSystemSpeed(context)
    setImageDrawable(drawable)
}
