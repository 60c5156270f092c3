/*
 * Waits for ErrorFragment's reversed image animation to end, then sends TRANSITION_FINISHED to the
 * fragment's view model.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.error.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.tormebex.nsdk.ota.extension.LottieImageView
import com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.data.UIEvent

internal class TransitionListener(
    private val view: LottieImageView,
    private val fragment: ErrorFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Detaches itself first, so a later run on the same view does not repeat the event.
        view.removeAnimatorListener(this)
        fragment.viewModel.onUIEvent(UIEvent.TRANSITION_FINISHED)
    }
}
