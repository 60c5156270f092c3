/*
 * Shows a network error screen: an animated image, plus title, description, retry button and
 * progress bar that follow NetworkErrorViewModel's view state. An error enters through create or
 * onErrorAgainReceived, is kept in currentError, written to the saved instance state and replayed
 * to the view model at the end of onViewCreated. A retry click first reports RETRY_CLICKED to the
 * view model and then invokes the stored onRetry callback, while a Cleared state drops both the
 * callback and the error. Orientation or screen size changes detach and reattach the fragment so
 * its view is inflated again.
 */
package com.tormebex.networkerror.screen.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tormebex.networkerror.R
import com.tormebex.networkerror.translations.holder.TranslationsHolder
import com.tormebex.networkerror.mvvm.model.ErrorState
import com.tormebex.networkerror.screen.viewmodel.NetworkErrorViewModel
import com.tormebex.networkerror.screen.viewmodel.factory.NetworkErrorViewModelFactory
import com.tormebex.networkerror.screen.viewmodel.model.NetworkErrorState
import com.tormebex.networkerror.screen.viewmodel.model.UIEvent
import com.tormebex.networkerror.locator.NetworkErrorViewModel as ScreenViewModel
import com.tormebex.networkerror.locator.ViewModelFactory
import com.tormebex.networkerror.widget.LottieImageView
import kotlin.LazyThreadSafetyMode

internal class NetworkErrorFragment : Fragment() {
    /**
     * Built on first access without synchronisation, so it must only be read from the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders
            .of(this, NetworkErrorViewModelFactory())
            .get(NetworkErrorViewModel::class.java)
    }
    /**
     * Set by create or onErrorAgainReceived and cleared on a Cleared state; it is not written to
     * the saved instance state.
     */
    private var onRetry: (() -> Unit)? = null
    /**
     * The error last handed to the view model, saved and restored under EXTRA_ERROR_STATE.
     */
    private var currentError: ErrorState.Error? = null
    /**
     * Snapshot of the last configuration seen, used as the baseline for diff in
     * onConfigurationChanged.
     */
    private lateinit var configuration: Configuration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only obtained so that the view model exists in this fragment's scope
        ViewModelProviders
            .of(this, ViewModelFactory())
            .get(ScreenViewModel::class.java)
        // A copy is taken, so later diffs compare against this snapshot and not against an object
        // that may change.
        configuration = Configuration(resources.configuration)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_network_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no saved error, the value set by create is kept.
        savedInstanceState?.getParcelable<ErrorState.Error>(EXTRA_ERROR_STATE)?.let { currentError = it }

        val firstRun = savedInstanceState == null

        requireView().findViewById<LottieImageView>(R.id.network_error_image)
            .run {
                // On a first run, frames up to 550 play once; the listener then removes itself and
                // loops 150 to 550 forever, so the intro never repeats.
                if (firstRun) {
                    addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            this@run.removeAnimatorListener(this)
                            this@run.setMinAndMaxFrame(150, 550)
                            this@run.repeatCount = Animation.INFINITE
                            this@run.playAnimation()
                        }
                    })
                    this.setMaxFrame(550)
                } else {
                    this.setMinAndMaxFrame(150, 550)
                    this.repeatCount = Animation.INFINITE
                    this.playAnimation()
                }
                // With zero speed the image never advances, so it is fixed on frame 150, where the
                // loop starts.
                if (this.speed == 0F) this.frame = 150
            }

        viewModel.viewState.observe(
            viewLifecycleOwner,
            Observer { viewState ->
                fun setViewState(state: NetworkErrorState.Visible) {
                    // A repeated error switches the description to errorGenericAgain.
                    val isRepeat = state.isErrorAgain
                    val translations = TranslationsHolder.translations

                    requireView().findViewById<TextView>(R.id.network_error_title).text =
                        translations.title
                    requireView().findViewById<TextView>(R.id.network_error_description).text =
                        if (isRepeat) translations.errorGenericAgain else translations.errorGeneric

                    requireView().findViewById<Button>(R.id.network_error_retry).text =
                        translations.buttonRetry

                    // isInvisible keeps the button's space in the layout while it is hidden.
                    requireView().findViewById<Button>(R.id.network_error_retry).isInvisible =
                        !state.isRetryButtonVisible

                    requireView().findViewById<ProgressBar>(R.id.network_error_progress).isVisible =
                        state.isProgressVisible
                }

                // Local helper, not the Fragment lifecycle method.
                fun onCleared() {
                    onRetry = null
                    currentError = null
                }

                // Any other state type is ignored.
                when (viewState) {
                    is NetworkErrorState.Visible -> {
                        setViewState(viewState)
                    }
                    is NetworkErrorState.Cleared -> {
                        onCleared()
                    }
                }
            }
        )

        requireView().findViewById<Button>(R.id.network_error_retry)
            .setOnClickListener(RetryClickListener())

        // Runs for both a fresh fragment, with the error from create, and a restored one, with the
        // error from the bundle.
        currentError?.let { error ->
            viewModel.onErrorReceived(error)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // diff returns a bit mask of the fields that differ between the two configurations.
        val changes = newConfig.diff(configuration)

        // Recreate the view on orientation or screen size changes
        if (changes and ActivityInfo.CONFIG_ORIENTATION != 0 ||
            changes and ActivityInfo.CONFIG_SCREEN_SIZE != 0
        ) {
            // Detach and attach rebuild the view through onCreateView and onViewCreated; when no
            // fragment manager is present, nothing happens.
            fragmentManager?.beginTransaction()?.detach(this)?.attach(this)?.commit()
        }

        // Updated after the comparison, so the next change is measured against this configuration.
        configuration = Configuration(newConfig)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A null error is stored as null and restores as null.
        outState.putParcelable(EXTRA_ERROR_STATE, currentError)
    }

    override fun onStart() {
        super.onStart()
        // Animation resumes and pauses with the visible lifecycle, so it does not play while
        // stopped.
        requireView().findViewById<LottieImageView>(R.id.network_error_image).resumeAnimation()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<LottieImageView>(R.id.network_error_image).pauseAnimation()
    }

    /**
     * The callback is always stored, but the error reaches the view model only while the fragment
     * is resumed; otherwise it is dropped and currentError stays unchanged. The error is built
     * with false, where create passes true.
     */
    fun onErrorAgainReceived(errorCode: Int, onRetry: () -> Unit) {
        this.onRetry = onRetry
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return

        val error = ErrorState.Error(errorCode, false)
        viewModel.onErrorReceived(error)
        currentError = error
    }

    /**
     * Inner class, so it reaches viewModel and the current onRetry at click time.
     */
    private inner class RetryClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The view model is told first, then the caller's callback runs.
            viewModel.onUIEvent(UIEvent.RETRY_CLICKED)
            onRetry?.invoke()
        }
    }

    companion object {
        /**
         * Fields are set before the fragment is attached, and onViewCreated later sends
         * currentError to the view model.
         */
        fun create(errorCode: Int, onRetry: () -> Unit) =
            NetworkErrorFragment().apply {
                this.onRetry = onRetry
                this.currentError = ErrorState.Error(errorCode, true)
            }

        /**
         * Bundle key under which currentError is saved and restored.
         */
        private const val EXTRA_ERROR_STATE =
            "com.tormebex.networkerror.screen.view.ERROR_STATE"
    }
}
