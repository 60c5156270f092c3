/*
 * Gives no-op repeat, cancel and start callbacks, so a subclass needs to implement only
 * onAnimationEnd.
 */
package com.tormebex.nsdk.geolocation.utils

import android.animation.Animator

internal abstract class AnimatorListenerAdapter2 : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
}
