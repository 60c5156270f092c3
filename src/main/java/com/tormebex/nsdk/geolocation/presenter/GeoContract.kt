package com.tormebex.nsdk.geolocation.presenter

import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResponse

/**
 * Interface between presenter and view.
 */
internal interface GeoContract {

    interface GeoView {

        /** Show capability rational explanation dialog. */
        fun showPermissionDialog()

        /** Open geo checking progress. */
        fun showWaitingForLocation()

        /** Hide any more info link if was added. */
        fun hideMoreInfoUrl()

        /** Request to enable location. */
        fun showEnableLocation()

        /**
         * Shows state that more accurate geo data is needed.
         *
         * **NOTE:** this MUST be used ONLY WITH [ResolvableApiException]
         *
         * @param exception exception from the geolocation check result
         */
        @Throws(IntentSender.SendIntentException::class)
        fun showExtraAccuracyNeeded(exception: ResolvableApiException)

        /**
         * Shows that location services are disabled on the device.
         */
        fun showLocationServicesDisabled()

        /** Show general failure. Maybe should retry. */
        fun showRetry(geoStateType: GeoRetryType)

        /** Show satisfied response. Check completed. */
        fun close(response: GeolocationResponse)

        /** Show failed state with ability to retry, go to website or get more info. */
        fun showLocationBannedState()

        /** Show state that APP not allowed to check geolocation. */
        fun showLocationPermissionNotGranted()

        /** Configure view to open additional information about geolocation check. */
        fun showMoreInfoUrl()

        /**
         * Opens an external website providing the URL.
         *
         * @param url the URL of the external website
         */
        fun openWebsite(url: String)

        /**
         * Lets the presenter toggle the main action button per state.
         */
        fun showPrimaryButton()

        fun hidePrimaryButton()

        /**
         * Navigates to the more-info screen; the presenter tracks it in openMoreInfo.
         */
        fun goToMoreInfoPage()

        /**
         * Shown when permission is permanently blocked, steering the user to app settings.
         */
        fun showDisallowedState()

        /**
         * Opens this app's system settings so the permission can be granted manually.
         */
        fun showApplicationSettings()
    }
}
