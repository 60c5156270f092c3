/*
 * Shows download progress on screen. The fragment inflates its layout, gets a ProgressViewModel
 * through ProgressViewModelFactory, and renders each emitted ProgressViewState into the texts, the
 * visibility flags and the progress of a Lottie image. The background image gets a composition
 * from LottieCompositionCache once the view exists. Progress changes are animated over 100 ms by
 * one shared ValueAnimator that writes into the image, unless the image's speed is zero.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.progress.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.tormebex.nsdk.ota.R as OtaResources
import com.tormebex.nsdk.ota.logging.LoggerHolder
import com.tormebex.nsdk.ota.extension.LottieImageView
import com.tormebex.nsdk.ota.forceupdate.cache.LottieCompositionCache
import com.tormebex.nsdk.ota.forceupdate.screen.progress.viewmodel.ProgressViewModel
import com.tormebex.nsdk.ota.forceupdate.screen.progress.factory.ProgressViewModelFactory
import com.tormebex.nsdk.ota.forceupdate.screen.progress.viewmodel.state.ProgressViewState

import kotlin.LazyThreadSafetyMode

/**
 * A Fragment showing download progress.
 */
internal class ProgressFragment : Fragment() {
    /**
     * Created on first access, which is in onViewCreated on the main thread, so NONE skips
     * locking. It is scoped to this fragment, so the same model outlives view recreation.
     */
    private val viewModel: ProgressViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, ProgressViewModelFactory()).get(ProgressViewModel::class.java)
    }

    /**
     * Created with no values, which setViewState supplies before each start. Its listener looks
     * the image up on every frame, so once the view is gone (view is null) frames are dropped.
     */
    private val progressAnimator: ValueAnimator = ValueAnimator.ofFloat().apply {
        duration = 100L
        addUpdateListener { value ->
            view?.findViewById<LottieImageView>(OtaResources.id.ota_image)?.progress = (value.animatedValue as Float)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(OtaResources.layout.ota_fragment_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LottieImageView>(OtaResources.id.ota_image_background)
            .setComposition(LottieCompositionCache.get(OtaResources.raw.ota_anim_download))
        // Observes with the view lifecycle as owner, so no update arrives while the view is absent.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { data ->
            LoggerHolder.logger.d("VIEW", "ProgressFragment view state changed; state = $data")
            setViewState(data)
        })
    }

    private fun setViewState(data: ProgressViewState) {
        requireView().findViewById<TextView>(OtaResources.id.ota_title).text = data.title
        requireView().findViewById<TextView>(OtaResources.id.ota_header).text = data.header
        requireView().findViewById<TextView>(OtaResources.id.ota_description).text = data.description
        requireView().findViewById<LottieImageView>(OtaResources.id.ota_image).apply {
            // A zero speed counts as "no animation": the progress jumps straight to the new value.
            if (speed != 0f) {
                // Animate from the current progress to the new one
                val from = progress
                // From is read before cancelling, so an interrupted run resumes from where it
                // stopped. For example, the image is at 0.3 on its way to 0.5 when a state with
                // 0.7 arrives, so the next run animates 0.3 to 0.7.
                progressAnimator.cancel()
                progressAnimator.setFloatValues(from, data.progress)
                progressAnimator.start()
            } else {
                progress = data.progress
            }
        }
        // Visibility follows the state flags and does not depend on whether the text is empty.
        requireView().findViewById<TextView>(OtaResources.id.ota_progress_primary).apply {
            text = data.progressPrimary
            isVisible = data.isPrimaryProgressVisible
        }
        requireView().findViewById<TextView>(OtaResources.id.ota_progress_secondary).apply {
            text = data.progressSecondary
            isVisible = data.isSecondaryProgressVisible
        }
    }
}
