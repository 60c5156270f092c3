package com.tormebex.ota.update

import android.app.Activity
import android.content.Context

import androidx.annotation.Keep

/**
 * Operations to check for updates.
 */
@Keep
interface OverTheAirApi {
    /**
     * Check the app update API for a new version.
     *
     * @param callback Called when the check for the new version has been completed.
     */
    fun checkAppUpdate(callback: (isNewVersionAvailable: Boolean) -> Unit)

    /**
     * Display the app update UI.
     *
     * @param activity Used to start the activity for result.
     */
    fun showOtaScreen(activity: Activity)

    /**
     * Return the result of the app update action.
     *
     * @param requestCode The code received from the activity result.
     * @param resultCode The result code received from the activity result.
     * @param updateCallback Called with true if update has been completed, otherwise false.
     */
    fun onResult(requestCode: Int, resultCode: Int, updateCallback: (Boolean) -> Unit)

    /**
     * Check for a new component configuration from the Api.
     *
     * @param context To create the component updater validator.
     * @param onUpdateCompleted Called when a new component configuration is returned.
     */
    fun checkComponentUpdate(context: Context, onUpdateCompleted: () -> Unit)

    /**
     * Get the current version of a component's configuration.
     *
     * @param context To create the component updater validator.
     * @param name The name of the component configuration.
     * @return The component configuration.
     */
    fun getConfiguration(context: Context, name: String): String
}
