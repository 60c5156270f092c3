package com.tormebex.nsdk.geolocation.presenter

import com.google.android.gms.common.api.ResolvableApiException
import com.tormebex.nsdk.geolocation.analytics.GeolocationAnalytics
import com.tormebex.nsdk.geolocation.config.GeoConfig
import com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.AvailabilityChecker
import com.tormebex.nsdk.geolocation.domain.location.checker.GeoChecker
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResult
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.ALLOWED
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.BANNED
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.TIMEOUT
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.USER_ATTENTION_REQUIRED
import com.tormebex.nsdk.geolocation.utils.extensions.isNullOrEmpty
import com.tormebex.nsdk.geolocation.permission.activity.PermissionRequester
import com.tormebex.nsdk.geolocation.permission.context.PermissionChecker
import com.tormebex.nsdk.geolocation.storage.LocationStorage

/**
 * Presenter that knows how to deal with geocheck.
 *
 * This also needed because our device may change state while this activity is running.
 * E.g it happens when user started geolocation screen and forgets to enable location service
 */
internal class GeoPresenter(
    private val view: GeoContract.GeoView,
    private val checker: GeoChecker,
    private val permissionChecker: PermissionChecker,
    private val permissionResultHandler: PermissionRequester,
    private val availabilityChecker: AvailabilityChecker,
    private val permissionStore: LocationStorage,
    private val config: GeoConfig,
    private val analytics: GeolocationAnalytics
) {

    /**
     * Ensures the high-accuracy resolution dialog is offered once until resetExtraAccuracyRequest
     * clears it.
     */
    private var extraAccuracyRequested = false

    fun startPresenting() {
        analytics.trackGeolocationWelcomePageState()
        // The blocked flag is cleared only when a check can actually start. Otherwise the stored
        // flag decides the state shown.
        performGeoCheck(
            beforeCheck = { permissionStore.isPermissionPermanentlyBlocked = false },
            onCannotCheck = { checkLocationState() }
        )
    }

    /** Special method to know what is the reason of geocheck failure */
    private fun checkLocationState() {
        // Branch order matters. A permanent block is reported before plain missing permission, and
        // missing permission before disabled services.
        return when {
            permissionStore.isPermissionPermanentlyBlocked && availabilityChecker.isAvailable() -> {
                /**
                 * Basically it means that user has blocked geolocation for us.
                 * We can ask him to go to app settings page and grant permission manually
                 */
                view.showDisallowedState()
            }
            permissionChecker.isGranted().not() -> {
                // show again the warning about permissions to let user decide
                view.showLocationPermissionNotGranted()
            }
            availabilityChecker.isAvailable().not() -> {
                view.showLocationServicesDisabled()
                analytics.trackGeolocationDisabledLocationState()
            }
            else -> Unit
        }
    }

    fun openMoreInfo() {
        view.goToMoreInfoPage()
        analytics.trackGeolocationMoreInfo()
    }

    /**
     * Handle actions from [GeoStateType].
     * We will track each action separately in here
     */
    fun onGeoAction(stateType: GeoStateType) {
        when (stateType) {
            GeoStateType.REQUEST_GEO_PERMISSION -> {
                view.showPermissionDialog()
                analytics.trackGrantPermissionClick()
            }
            GeoStateType.ENABLE_LOCATION -> {
                view.showEnableLocation()
            }
            GeoStateType.RETRY_LOCATION_READ -> {
                performGeoCheck()
                analytics.trackGeolocationRetry()
            }
            GeoStateType.GO_TO_WEBSITE -> {
                view.openWebsite(config.goToWebsiteUrl)
                analytics.trackGeolocationOpenBrowser()
            }
            GeoStateType.OPEN_SETTINGS -> {
                view.showApplicationSettings()
                analytics.trackGeolocationOpenSettings()
            }
        }
    }

    /**
     * Handle result from permission requester
     * @param permissions list of permissions
     * @param grantResults list of granted results
     * @param shouldCheckRationale flag to check rationale state
     */
    fun handlePermissionResult(
        permissions: Array<String>,
        grantResults: IntArray,
        shouldCheckRationale: Boolean
    ) {
        when {
            // Granting clears the permanent-block flag so later checks do not show the disallowed
            // state.
            permissionResultHandler.isGrantedFromResult(permissions, grantResults) -> {
                permissionStore.isPermissionPermanentlyBlocked = false
                performGeoCheck(
                    onCannotCheck = { view.showLocationServicesDisabled() }
                )
            }
            // Without a rationale to show after a denial, the system will not prompt again, so the
            // block is stored.
            shouldCheckRationale && permissionResultHandler.shouldShowRequestPermissionRationale().not() -> {
                /**
                 * If user is going to deny permission AND check box "Never ask again" - system will prevent
                 * showing a request permission dialog.
                 */
                permissionStore.isPermissionPermanentlyBlocked = true
                view.showDisallowedState()
            }
            else -> Unit
        }
    }

    private fun performGeoCheck(
        beforeCheck: () -> Unit = {},
        onCannotCheck: () -> Unit = {}
    ) {
        // beforeCheck runs only when the check proceeds. onCannotCheck runs instead when it
        // cannot.
        if (checker.canPerformGeoCheck()) {
            beforeCheck.invoke()
            view.showWaitingForLocation()
            view.hideMoreInfoUrl()
            // The result arrives in geolocationCallback.
            checker.performGeoCheck(::geolocationCallback)
        } else {
            onCannotCheck.invoke()
        }
    }

    fun resetExtraAccuracyRequest() {
        extraAccuracyRequested = false
        // Cancelling the accuracy dialog lets the next check offer it again and shows the
        // cancelled-accuracy retry.
        showRetry(GeoRetryType.HIGH_ACCURACY_CANCELED)
    }

    fun trackHighAccuracyEnabled(highAccuracyEnabled: Boolean) {
        analytics.trackHighAccuracyDialog(highAccuracyEnabled)
    }

    private fun showRetry(type: GeoRetryType) {
        view.showRetry(type)
        analytics.trackGeolocationUnableToDetermineState()
    }

    private fun geolocationCallback(result: GeolocationResult) {
        // A missing country code is tracked for every result state, in addition to the per-state
        // tracking below.
        if (result.response.countryCode.isNullOrEmpty()) analytics.trackGeocodingUnknownState()
        when(result.state) {
            BANNED -> analytics.trackGeocodingBanned(result.response.countryCode)
            // The error's class name labels the timeout, or "unknown" when no error is present.
            TIMEOUT -> analytics.trackGeocodingTimedOut(result.response.error?.javaClass?.simpleName ?: "unknown")
            else -> { /* ignore */ }
        }
        when (result.state) {
            ALLOWED -> view.close(result.response)
            BANNED -> {
                view.showLocationBannedState()
                if (config.showMoreInfo) {
                    view.showMoreInfoUrl()
                }
                analytics.trackGeolocationBannedCountryState()
            }
            USER_ATTENTION_REQUIRED -> {
                // This state must carry an error; a null error throws IllegalArgumentException.
                val exception = requireNotNull(result.response.error)
                // Only a resolvable error can open the system dialog. Otherwise the result leaves
                // the view unchanged.
                if (!extraAccuracyRequested && exception is ResolvableApiException) {
                    view.showExtraAccuracyNeeded(exception)
                    extraAccuracyRequested = true
                }
            }
            TIMEOUT -> {
                // The state check may show a permission or services screen, and then the retry
                // screen is shown as well.
                checkLocationState()
                showRetry(GeoRetryType.UNABLE_TO_DETERMINE_LOCATION)
            }
        }
    }
}
