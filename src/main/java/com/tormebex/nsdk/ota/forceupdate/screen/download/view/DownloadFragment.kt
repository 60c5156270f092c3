/*
 * Shows the download prompt: inflates the layout, plays a Lottie animation that runs an intro and
 * then loops frames 90 to 200, and writes each ViewState from DownloadViewModel into the header,
 * title, description and the two buttons. Button clicks go to the view model as UIEvents, and the
 * view model decides what they do. When a state with isReadyToTransition arrives, the animation
 * plays to its last frame. The composition is then cached, and TRANSITION_FINISHED is sent so the
 * view model can start the download. onStop pauses the animation and onStart resumes it.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.download.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ca.android.app.CaMDOView
import com.tormebex.nsdk.ota.R as OtaResources
import com.tormebex.nsdk.ota.extension.LottieImageView
import com.tormebex.nsdk.ota.forceupdate.cache.LottieCompositionCache
import com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel.DownloadViewModel
import com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel.factory.DownloadViewModelFactory
import com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel.data.UIEvent
import com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel.data.ViewState
import com.tormebex.nsdk.ota.logging.LoggerHolder

internal class DownloadFragment: Fragment() {
    /**
     * ViewModelProviders scopes the instance to this fragment, so it survives configuration
     * changes; NONE suffices because only main-thread lifecycle callbacks touch it.
     */
    private val viewModel: DownloadViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this, DownloadViewModelFactory()).get(DownloadViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(OtaResources.layout.ota_fragment_download, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved state exists only on recreation, and then the intro is skipped and the loop
        // starts directly.
        val firstRun = savedInstanceState == null
        val imageView = requireView().findViewById<LottieImageView>(OtaResources.id.ota_image)
        if (firstRun) {
            // Play the intro once, then loop frames 90..200
            imageView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The listener removes itself so that any later end of the animation cannot
                    // restart the loop.
                    imageView.removeAnimatorListener(this)
                    imageView.setMinAndMaxFrame(90, 200)
                    imageView.setRepeatCount(ValueAnimator.INFINITE)
                    imageView.playAnimation()
                }
            })
            // The intro stops at frame 200, the same end as the loop range, so the loop (90 to
            // 200) follows without skipping frames.
            imageView.setMaxFrame(200)
        } else {
            imageView.setMinAndMaxFrame(90, 200)
            imageView.setRepeatCount(ValueAnimator.INFINITE)
            imageView.playAnimation()
        }

        // At speed 0 the animation never advances, so frame 90, the loop's first frame, is shown
        // as a still image.
        if (imageView.speed == 0f) {
            imageView.setFrame(90)
        }

        // Observed with the view lifecycle as owner, so each view recreation replaces the observer
        // for the same state.
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            LoggerHolder.logger.d("VIEW", "DownloadFragment view state changed; state = $it")
            // Every emission rewrites all views, including after a view recreation that replays
            // the current state.
            setViewState(it)
        })

        // Clicks change nothing locally; the resulting state comes back through the observer
        // above.
        CaMDOView.setOnClickListener(requireView().findViewById<Button>(OtaResources.id.ota_download_now), View.OnClickListener { viewModel.onUIEvent(UIEvent.DOWNLOAD_CLICK) })
        CaMDOView.setOnClickListener(requireView().findViewById<Button>(OtaResources.id.ota_download_later), View.OnClickListener { viewModel.onUIEvent(UIEvent.POSTPONE_DOWNLOAD_CLICK) })
    }

    override fun onStart() {
        super.onStart()
        // onStart resumes from the frame where onStop paused, so the animation does not restart or
        // run while the fragment is stopped.
        requireView().findViewById<LottieImageView>(OtaResources.id.ota_image).resumeAnimation()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<LottieImageView>(OtaResources.id.ota_image).pauseAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * requireNotNull throws if the composition has not loaded yet; the cache stores it under the
     * raw resource id, and only after that is the view model told.
     */
    private fun finishTransition() {
        val imageView = requireView().findViewById<LottieImageView>(OtaResources.id.ota_image)
        LottieCompositionCache.set(OtaResources.raw.ota_anim_download, requireNotNull(imageView.composition))
        viewModel.onUIEvent(UIEvent.TRANSITION_FINISHED)
    }

    /**
     * GONE removes a hidden button from the layout rather than leaving an empty gap.
     */
    private fun setViewState(state: ViewState) {
        requireView().findViewById<TextView>(OtaResources.id.ota_header).let{
            it.text = state.header
        }
        requireView().findViewById<TextView>(OtaResources.id.ota_title).let{
            it.text = state.title
        }
        requireView().findViewById<TextView>(OtaResources.id.ota_description).let{
            it.text = state.description
        }

        requireView().findViewById<Button>(OtaResources.id.ota_download_now).let {
            it.text = state.downloadButtonText
            it.visibility = if (state.isDownloadButtonVisible) View.VISIBLE else View.GONE
        }
        requireView().findViewById<Button>(OtaResources.id.ota_download_later).let {
            it.text = state.postponeButtonText
            it.visibility = if (state.isPostponeButtonVisible) View.VISIBLE else View.GONE
        }

        if (state.isReadyToTransition) {
            val imageView = requireView().findViewById<LottieImageView>(OtaResources.id.ota_image)
            // Dropping all listeners also removes the intro listener if it has not fired, so it
            // cannot restart the loop over the final run.
            if (imageView.speed != 0f) {
                // Let the animation run to its end before finishing the transition
                imageView.pauseAnimation()
                imageView.removeAllAnimatorListeners()
                imageView.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        imageView.removeAnimatorListener(this)
                        finishTransition()
                    }
                })
                // The upper bound is lifted past any frame and the repeat count set to 0. A loop
                // paused at, say, frame 150 then plays once to the composition's last frame and
                // fires onAnimationEnd.
                imageView.setMaxFrame(Int.MAX_VALUE)
                imageView.setRepeatCount(0)
                imageView.resumeAnimation()
            } else {
                // At speed 0 the end would never be reached, so the view jumps to the last frame
                // and the transition finishes at once.
                imageView.setProgress(1f)
                finishTransition()
            }
        }
    }

    companion object {
    }
}
