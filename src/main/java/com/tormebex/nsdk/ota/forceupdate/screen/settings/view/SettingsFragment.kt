/*
 * Shows the screen that asks the user to allow installs from unknown sources. The fragment
 * inflates its layout and gets SettingsViewModel through SettingsViewModelFactory. It renders each
 * ViewState into the header, title, description and settings button, and forwards button clicks to
 * the view model as UIEvent.SETTINGS_CLICKED. The foreground Lottie image plays on first creation
 * and is shown at its end frame after a restore.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.settings.view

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
import com.tormebex.nsdk.ota.logging.LoggerHolder
import com.tormebex.nsdk.ota.extension.LottieImageView
import com.tormebex.nsdk.ota.forceupdate.cache.LottieCompositionCache
import com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel.SettingsViewModel
import com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel.data.UIEvent
import com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel.data.ViewState
import com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel.factory.SettingsViewModelFactory

import kotlin.LazyThreadSafetyMode

/**
 * A Fragment with a button to go to the settings allowing to install from
 * unknown sources.
 */
internal class SettingsFragment : Fragment() {
    /**
     * Created on first access in onViewCreated on the main thread, hence NONE. It is scoped to
     * this fragment, so it survives view recreation.
     */
    private val viewModel: SettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, SettingsViewModelFactory()).get(SettingsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(OtaResources.layout.ota_fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<LottieImageView>(OtaResources.id.ota_image_background)
            .setComposition(LottieCompositionCache.get(OtaResources.raw.ota_anim_download))

        // A null bundle means a fresh creation rather than a restore, so only then does the
        // animation play from the start.
        val isFirstAttach = savedInstanceState == null
        view.findViewById<LottieImageView>(OtaResources.id.ota_image).apply {
            if (isFirstAttach) {
                playAnimation()
            } else {
                progress = 1.0f
            }
            // A zero speed means playback would never move forward, so the end frame is forced
            // here. This takes effect even after playAnimation was called above.
            if (speed == 0f) {
                progress = 1.0f
            }
        }

        // Uses the view as lifecycle owner, so observers do not stack if the view is recreated
        // while the fragment lives on.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { data ->
            LoggerHolder.logger.d("VIEW", "SettingsFragment view state changed; state = $data")
            setViewState(data)
        })

        // The listener only reports the click, and the view model decides the response.
        CaMDOView.setOnClickListener(
            requireView().findViewById<Button>(OtaResources.id.ota_settings),
            View.OnClickListener {
                viewModel.onUIEvent(UIEvent.SETTINGS_CLICKED)
            }
        )
    }

    private fun setViewState(data: ViewState) {
        requireView().findViewById<TextView>(OtaResources.id.ota_header).text = data.header
        requireView().findViewById<TextView>(OtaResources.id.ota_title).text = data.title
        requireView().findViewById<TextView>(OtaResources.id.ota_description).text = data.description
        // Every state forces the button visible, and no state hides it again.
        requireView().findViewById<Button>(OtaResources.id.ota_settings).apply {
            text = data.settingsButtonText
            visibility = View.VISIBLE
        }
    }
}
