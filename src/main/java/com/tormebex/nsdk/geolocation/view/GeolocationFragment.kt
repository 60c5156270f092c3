/*
 * Builds GeoPresenter in onViewCreated and restarts it in every onStart; the presenter then calls
 * back the GeoView methods. Prompt states go through showPrompt, which records the action the
 * primary button will send and loads the spinner animation. Loading and button changes go to small
 * state objects sharing viewState. Permission, high-accuracy and settings requests carry this
 * fragment's request codes, and the matching results go back to the presenter, while final results
 * go to the listener from setOnGeolocationResult.
 */
package com.tormebex.nsdk.geolocation.view

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.gms.common.api.ResolvableApiException
import com.tormebex.nsdk.geolocation.R
import com.tormebex.nsdk.geolocation.analytics.AnalyticsProvider
import com.tormebex.nsdk.geolocation.config.GeoConfigDefaults
import com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.provider.AvailabilityCheckerProvider
import com.tormebex.nsdk.geolocation.domain.location.checker.injector.CheckerInjector
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResponse
import com.tormebex.nsdk.geolocation.permission.ActivityPermissionFactory
import com.tormebex.nsdk.geolocation.permission.PermissionFactory
import com.tormebex.nsdk.geolocation.presenter.GeoContract
import com.tormebex.nsdk.geolocation.presenter.GeoPresenter
import com.tormebex.nsdk.geolocation.presenter.GeoRetryType
import com.tormebex.nsdk.geolocation.presenter.GeoStateType
import com.tormebex.nsdk.geolocation.repository.RepositoryFactory
import com.tormebex.nsdk.geolocation.translations.Translations
import com.tormebex.nsdk.geolocation.translations.TranslationsHolder
import com.tormebex.nsdk.geolocation.utils.extensions.addAnimatorEndListener
import com.tormebex.nsdk.geolocation.utils.extensions.loadAnimation
import com.tormebex.nsdk.geolocation.utils.extensions.runOnUiThread
import com.tormebex.nsdk.geolocation.utils.extensions.showApplicationSettings
import com.tormebex.nsdk.geolocation.utils.extensions.startNextAnimation
import com.tormebex.nsdk.geolocation.utils.extensions.toSpannable

/**
 * The geolocation screen: shows the state GeoPresenter asks for and hands the user's actions back
 * to it. Presenter calls may come from the checker's thread, so every view change runs on the UI
 * thread.
 */
internal class GeolocationFragment : Fragment(), GeoContract.GeoView {

    /** What the view states work on: this fragment and the spinner drawable. */
    class ViewState(val fragment: GeolocationFragment, val spinnerDrawable: LottieDrawable)

    /**
     * One LottieDrawable serves every state, so each new animation replaces the last one on it;
     * the state objects and SpinnerLoadedCallback reach it through viewState.
     */
    private val viewState = ViewState(this, LottieDrawable())
    /**
     * A no-op until setOnGeolocationResult runs, so a close before then is dropped.
     */
    private var onGeolocationResult: (GeolocationResponse) -> Unit = {}
    /**
     * Read when the primary button is clicked; showPrompt sets it for each prompt, and before any
     * prompt it asks for the permission.
     */
    private var primaryAction = GeoStateType.REQUEST_GEO_PERMISSION
    /**
     * Assigned in onViewCreated; onStart and the result callbacks rely on it being set.
     */
    private lateinit var presenter: GeoPresenter

    /**
     * Replaces any earlier listener; close calls it on the UI thread.
     */
    fun setOnGeolocationResult(listener: (GeolocationResponse) -> Unit) {
        onGeolocationResult = listener
    }

    /** The holder's translations, or the resources' when none were set. */
    fun texts(): Translations = TranslationsHolder.defaults
        .takeIf { it != Translations.EMPTY } ?: Translations.default(requireContext())

    /**
     * attachToRoot is false because the fragment manager adds the view to container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.whn_geo_fragment_geolocation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // A new presenter is built for each created view; the geolocation checker gets the
        // application context, and the permission checker gets the fragment's context.
        presenter = GeoPresenter(
            this,
            CheckerInjector.geolocationChecker(context.applicationContext),
            PermissionFactory.permissionChecker(context),
            ActivityPermissionFactory.getLocationPermissionManager(requireActivity()),
            AvailabilityCheckerProvider.provide(context),
            RepositoryFactory.geoRepository(context),
            GeoConfigDefaults.defaultConfig,
            AnalyticsProvider.tracker
        )
        // The listener reads primaryAction at click time, so the button follows the latest prompt.
        view.findViewById<Button>(R.id.geolocation_primary_action_button)
            ?.setOnClickListener { presenter.onGeoAction(primaryAction) }
        // Always sends GO_TO_WEBSITE; showPrompt hides this button, and showLocationBannedState
        // may show it again.
        view.findViewById<Button>(R.id.geolocation_secondary_action_button)
            ?.setOnClickListener { presenter.onGeoAction(GeoStateType.GO_TO_WEBSITE) }
        view.findViewById<TextView>(R.id.geolocation_more_info)?.apply {
            text = texts().moreInfoUrl.toSpannable()
            setOnClickListener { presenter.openMoreInfo() }
        }
    }

    /** Runs again after the settings screens, so a changed permission or location mode is seen. */
    override fun onStart() {
        super.onStart()
        presenter.startPresenting()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Other request codes are ignored here.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // The spread copies the varargs array into an Array<String> for the presenter.
            presenter.handlePermissionResult(arrayOf(*permissions), grantResults, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_HIGH_ACCURACY) {
            // Only RESULT_OK counts as enabled; a cancel or any other code resets the presenter's
            // extra-accuracy request.
            val enabled = resultCode == Activity.RESULT_OK
            presenter.trackHighAccuracyEnabled(enabled)
            if (!enabled) presenter.resetExtraAccuracyRequest()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showPermissionDialog() {
        // Asks through the activity's location permission manager with the code that
        // onRequestPermissionsResult checks.
        ActivityPermissionFactory.getLocationPermissionManager(requireActivity())
            .requestPermission(REQUEST_LOCATION_PERMISSION)
    }

    /**
     * Each state object is built fresh from viewState and invoked once on the UI thread.
     */
    override fun showWaitingForLocation() = runOnUiThread { ShowLoadingState(viewState)() }

    override fun hideMoreInfoUrl() = runOnUiThread { HideMoreInfo(viewState)() }

    override fun showEnableLocation() {
        // Opens the system location settings; onStart triggers a new check on return.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun showExtraAccuracyNeeded(exception: ResolvableApiException) = runOnUiThread {
        // Launches the resolution with REQUEST_HIGH_ACCURACY, so its outcome arrives in
        // onActivityResult; the zeros and nulls add no fill-in intent, flags or options.
        startIntentSenderForResult(exception.resolution.intentSender, REQUEST_HIGH_ACCURACY, null, 0, 0, 0, null)
    }

    override fun showLocationServicesDisabled() = runOnUiThread {
        showPrompt(texts().enableLocation, texts().goToSettings, GeoStateType.ENABLE_LOCATION)
    }

    override fun showRetry(geoStateType: GeoRetryType) = runOnUiThread {
        showPrompt(texts().unableToDetermineLocation, texts().retry, GeoStateType.RETRY_LOCATION_READ)
    }

    override fun close(response: GeolocationResponse) = runOnUiThread { onGeolocationResult(response) }

    override fun showLocationBannedState() = runOnUiThread {
        // Must come before the secondary button setup, since showPrompt hides that button.
        showPrompt(texts().descriptionBannedCountry, texts().retry, GeoStateType.RETRY_LOCATION_READ)
        view?.findViewById<Button>(R.id.geolocation_secondary_action_button)?.apply {
            text = texts().goToWebsite
            // Visible only when the default config enables showGoToWebsite.
            visibility = if (GeoConfigDefaults.defaultConfig.showGoToWebsite) View.VISIBLE else View.GONE
        }
    }

    override fun showLocationPermissionNotGranted() = runOnUiThread {
        showPrompt(texts().descriptionCheck, texts().grantAccess, GeoStateType.REQUEST_GEO_PERMISSION)
    }

    override fun showMoreInfoUrl() = runOnUiThread { ShowMoreInfo(viewState)() }

    override fun openWebsite(url: String) {
        // The URL is passed as given, and any app that handles ACTION_VIEW for it may open it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showPrimaryButton() = runOnUiThread { ShowPrimaryButton(viewState)() }

    override fun hidePrimaryButton() = runOnUiThread { HidePrimaryButton(viewState)() }

    override fun goToMoreInfoPage() = openWebsite(GeoConfigDefaults.defaultConfig.moreInfoUrl)

    override fun showDisallowedState() = runOnUiThread {
        // The primary button then sends OPEN_SETTINGS instead of requesting the permission again.
        showPrompt(texts().permissionDenied, texts().goToSettings, GeoStateType.OPEN_SETTINGS)
    }

    override fun showApplicationSettings() {
        // Opened through the activity with REQUEST_APPLICATION_SETTINGS.
        requireActivity().showApplicationSettings(REQUEST_APPLICATION_SETTINGS)
    }

    /**
     * Plays the spinner up to [introEndFrame] once, then hands over to [loop]; the drawable's
     * composition must be loaded.
     */
    fun playAnimation(introEndFrame: Int, loop: (Animator) -> Unit) {
        val drawable = viewState.spinnerDrawable
        // Drops listeners from any earlier play, so an old end callback cannot start a second
        // loop.
        drawable.removeAllAnimatorListeners()
        // Puts the drawable into the animation view, if the view exists.
        view?.findViewById<LottieAnimationView>(R.id.geolocation_animation)?.startNextAnimation(drawable)
        // E.g. a prompt plays frames 0 to 111, and the locating spinner plays frames 0 to 390.
        drawable.setMinAndMaxFrame(0, introEndFrame)
        // Zero repeats: the intro runs once, and its end fires loop.
        drawable.repeatCount = 0
        drawable.addAnimatorEndListener(loop)
        drawable.playAnimation()
    }

    /** A state waiting for the user: title, [description], one action button and the prompt animation. */
    private fun showPrompt(description: String, action: String, stateType: GeoStateType) {
        // UI-thread runs can come after the view is destroyed; with no view, nothing changes, not
        // even primaryAction.
        val view = view ?: return
        primaryAction = stateType
        view.findViewById<TextView>(R.id.geolocation_title)?.text = texts().whereAreYou
        view.findViewById<TextView>(R.id.geolocation_description)?.text = description
        view.findViewById<Button>(R.id.geolocation_primary_action_button)?.text = action
        // Every prompt starts with the secondary button hidden.
        view.findViewById<Button>(R.id.geolocation_secondary_action_button)?.visibility = View.GONE
        ShowPrimaryButton(viewState)()
        // Once the prompt animation loads, its intro plays to PROMPT_INTRO_END_FRAME, and then
        // PlayPromptAnimation continues.
        viewState.spinnerDrawable.loadAnimation(requireContext(), R.raw.whn_geo_spinner) {
            playAnimation(PROMPT_INTRO_END_FRAME, PlayPromptAnimation(viewState.spinnerDrawable))
        }
    }

    companion object {
        /**
         * Distinct codes tell the permission, high-accuracy and settings results apart.
         */
        private const val REQUEST_LOCATION_PERMISSION = 2001
        private const val REQUEST_HIGH_ACCURACY = 2002
        private const val REQUEST_APPLICATION_SETTINGS = 2003
        private const val PROMPT_INTRO_END_FRAME = 111
        /**
         * Not private, because SpinnerLoadedCallback reads it.
         */
        const val LOCATING_INTRO_END_FRAME = 390
    }
}
