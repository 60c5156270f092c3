/*
 * Shows the error screen: it inflates the layout, plays the image animation, renders each
 * ViewState from ErrorViewModel and sends retry clicks back to it. When a state sets
 * isReadyToTransition, the image animation is played in reverse. TransitionListener then reports
 * TRANSITION_FINISHED through the viewModel property once that run ends. If the image has zero
 * speed, the event is sent at once.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.error.view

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
import com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.ErrorViewModel
import com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.data.UIEvent
import com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.data.ViewState
import com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.factory.ViewModelFactory
import com.tormebex.nsdk.ota.logging.LoggerHolder

class ErrorFragment : Fragment() {

    /**
     * Created on first access and scoped to this fragment by ViewModelProviders. The lazy takes no
     * lock, so it relies on being read on the main thread, where lifecycle and view callbacks run.
     */
    internal val viewModel: ErrorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, ViewModelFactory())[ErrorViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(OtaResources.layout.ota_fragment_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LottieImageView>(OtaResources.id.ota_image_background).apply {
            setComposition(LottieCompositionCache.get(OtaResources.raw.ota_anim_download))
        }

        // The intro plays only on first creation. After recreation the image jumps to its last
        // frame instead of replaying.
        val playAnimation = savedInstanceState == null
        val image = requireView().findViewById<LottieImageView>(OtaResources.id.ota_image).apply {
            if (playAnimation) playAnimation() else progress = 1f
        }

        // A zero speed cannot advance playback, so the last frame is set directly.
        if (image.speed == 0f) {
            image.progress = 1f
        }

        // The view is used as the lifecycle owner, so the observer is removed when the view is
        // destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            LoggerHolder.logger.d("VIEW", "ErrorFragment view state changed; state = $viewState")

            setViewState(viewState)
        })

        CaMDOView.setOnClickListener(
            requireView().findViewById<Button>(OtaResources.id.ota_retry),
            View.OnClickListener {
                viewModel.onUIEvent(UIEvent.RETRY_CLICKED)
            }
        )
    }

    /**
     * Rewrites every text and the retry button on each emission, so a repeated state gives the
     * same screen. GONE also removes the button's layout space.
     */
    private fun setViewState(viewState: ViewState) {
        requireView().findViewById<TextView>(OtaResources.id.ota_header).text = viewState.header
        requireView().findViewById<TextView>(OtaResources.id.ota_title).text = viewState.title
        requireView().findViewById<TextView>(OtaResources.id.ota_description).text = viewState.description

        requireView().findViewById<Button>(OtaResources.id.ota_retry).apply {
            text = viewState.retryButtonText
            visibility = if (viewState.isRetryButtonVisible) View.VISIBLE else View.GONE
        }

        if (viewState.isReadyToTransition) {
            val lottieImageView = requireView().findViewById<LottieImageView>(OtaResources.id.ota_image)
            // With zero speed no reversed run is played, and TRANSITION_FINISHED is sent straight
            // to the view model.
            if (lottieImageView.speed != 0f) {
                with(lottieImageView) {
                    cancelAnimation()
                    // Earlier listeners are removed before TransitionListener is added to report
                    // the end of this reversed run.
                    removeAllAnimatorListeners()
                    addAnimatorListener(TransitionListener(this, this@ErrorFragment))
                    playAnimationReversed()
                }
            } else viewModel.onUIEvent(UIEvent.TRANSITION_FINISHED)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
