package com.tormebex.geolocation.domain

/**
 * Interface for checking the user location.
 */
interface GeolocationChecker {

    /**
     * Checks the user's location.
     *
     * @param geolocationCallback callback with the result of the user's location check.
     */
    fun checkLocation(geolocationCallback: (Boolean) -> Unit)

    /**
     * Method that should be called whenever we receive onResult.
     *
     * @param requestCode the request code of the finished request
     * @param resultCode the result code from the activity's onResult execution whether it was successful or not
     * @param geolocationCallback callback with the result of the user's location check.
     */
    fun onResult(requestCode: Int, resultCode: Int, geolocationCallback: (Boolean) -> Unit)
}
