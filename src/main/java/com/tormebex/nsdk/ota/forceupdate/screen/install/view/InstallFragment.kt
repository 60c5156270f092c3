/*
 * Shows the install screen: it inflates the layout, sets a cached Lottie composition as the
 * background and plays the foreground animation. It then renders each InstallViewModel state into
 * the header, title, description and install button. Taps on the button reach the view model as
 * INSTALL_CLICKED, with the listener registered through CaMDOView. The view model is fetched
 * lazily through ViewModelProviders with InstallViewModelFactory, so it is first created in
 * onViewCreated and is kept across configuration changes.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.install.view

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
import com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel.InstallViewModel
import com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel.data.InstallViewState
import com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel.data.UIEvent
import com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel.factory.InstallViewModelFactory
import com.tormebex.nsdk.ota.logging.LoggerHolder

import kotlin.LazyThreadSafetyMode

internal class InstallFragment : Fragment() {

    /**
     * NONE skips synchronisation; the delegate is only read from lifecycle callbacks and click
     * listeners, which run on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, InstallViewModelFactory()).get(InstallViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(OtaResources.layout.ota_fragment_install, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LottieImageView>(OtaResources.id.ota_image_background).apply {
            setComposition(LottieCompositionCache[OtaResources.raw.ota_anim_download])
        }

        // A saved state means the view is being rebuilt, for example after rotation. In that case
        // the animation jumps to its last frame instead of replaying from the start.
        val isColdStart = savedInstanceState == null
        requireView().findViewById<LottieImageView>(OtaResources.id.ota_image).apply {
            if (isColdStart) playAnimation() else progress = 1f
            // At speed 0 the animation would not advance, so the final frame is shown whatever
            // branch ran above.
            if (speed == 0f) progress = 1f
        }

        // Observing with viewLifecycleOwner ends the old observer when the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            LoggerHolder.logger.d("VIEW", "InstallFragment view state changed; state = $it")

            setViewState(it)
        })

        CaMDOView.setOnClickListener(
                requireView().findViewById<Button>(OtaResources.id.ota_install_now),
                View.OnClickListener {
                    viewModel.onUIEvent(UIEvent.INSTALL_CLICKED)
                }
        )
    }

    /**
     * Each view is looked up again on every call; texts are set exactly as given, empty strings
     * included.
     */
    private fun setViewState(state: InstallViewState) {
        requireView().findViewById<TextView>(OtaResources.id.ota_header).text = state.header
        requireView().findViewById<TextView>(OtaResources.id.ota_title).text = state.title
        requireView().findViewById<TextView>(OtaResources.id.ota_description).text = state.description
        requireView().findViewById<Button>(OtaResources.id.ota_install_now).text = state.installButtonText
        // Every state update makes the button visible, whatever the state's contents.
        requireView().findViewById<Button>(OtaResources.id.ota_install_now).visibility = View.VISIBLE
    }
}
