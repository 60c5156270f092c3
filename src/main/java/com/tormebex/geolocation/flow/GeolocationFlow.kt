/*
 * Runs the geolocation step of a navigation flow: on start it either skips itself or checks the
 * user's location through a GeolocationChecker. An allowed location skips the flow on the UI
 * thread, and a refused one shows the block screen instead. The internal constructor takes each
 * dependency as a function. The public no-argument constructor wires them to the preferences,
 * ActivityGeolocationChecker, GeolocationActivity and Activity.runOnUiThread.
 */
package com.tormebex.geolocation.flow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.geolocation.domain.ActivityGeolocationChecker
import com.tormebex.geolocation.domain.GeolocationChecker
import com.tormebex.geolocation.view.GeolocationActivity
import com.tormebex.navigator.NavigationFlow
import com.tormebex.navigator.flowstart.FlowStartBundle
import com.tormebex.preferences.PreferencesProvider

class GeolocationFlow internal constructor(
    isGeolocationEnabled: () -> Boolean,
    locationChecker: (AppCompatActivity) -> GeolocationChecker,
    showGeolocationBlock: (AppCompatActivity) -> Unit,
    postOnUiThread: (AppCompatActivity, (NavigationFlow) -> Unit, NavigationFlow) -> Unit
) : NavigationFlow {

    constructor() : this(
        PreferencesProvider.preferences::isGeolocationEnabled,
        { activity -> ActivityGeolocationChecker(activity) },
        GeolocationActivity.Companion::start,
        { activity, start, flow -> activity.runOnUiThread { start(flow) } })

    override val view: Class<out AppCompatActivity> = GeolocationActivity::class.java

    override var result: Bundle = Bundle.EMPTY

    /**
     * skip is lateinit, so the navigator must assign it before start runs, or Kotlin throws
     * UninitializedPropertyAccessException. When geolocation is disabled, skip is called directly
     * on the calling thread.
     */
    override var start: (FlowStartBundle) -> Unit = { startBundle ->
        if (!isGeolocationEnabled()) {
            skip(this)
        } else {
            locationChecker(startBundle.rootActivity).checkLocation { locationAllowed ->
                if (locationAllowed) {
                    // The skip passed here is read when the check result arrives, so it is
                    // whatever value is assigned at that moment.
                    postOnUiThread(startBundle.rootActivity, skip, this)
                } else {
                    showGeolocationBlock(startBundle.rootActivity)
                }
            }
        }
    }

    /**
     * Returns result, which stays Bundle.EMPTY because nothing in this class reassigns it.
     */
    override var stop: () -> Bundle = { result }

    override lateinit var skip: (NavigationFlow) -> Unit
}
