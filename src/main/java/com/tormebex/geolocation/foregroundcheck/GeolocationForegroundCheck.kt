/*
 * Runs a geolocation check each time any observed lifecycle reaches ON_START, letting an interval
 * handler decide whether the check actually runs. The instance registers itself with every given
 * lifecycle while it is being built. create passes both the process lifecycle and the activity
 * lifecycle, so either one starting can trigger the check. The check only runs when the enabled
 * flag is true, and it opens the block screen when the checker reports false. ON_DESTROY from any
 * observed lifecycle removes the observer from all of them.
 */
package com.tormebex.geolocation.foregroundcheck

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.tormebex.geolocation.domain.ActivityGeolocationChecker
import com.tormebex.geolocation.domain.GeolocationChecker
import com.tormebex.geolocation.view.GeolocationActivity
import com.tormebex.preferences.PreferencesProvider

class GeolocationForegroundCheck(
    private val isGeolocationEnabled: () -> Boolean,
    private val showGeolocationBlock: () -> Unit,
    private val locationChecker: () -> GeolocationChecker,
    private vararg val lifecycles: Lifecycle,
    private val intervalHandler: ((() -> Unit) -> Unit)
) : LifecycleObserver {

    companion object {
        fun create(activity: AppCompatActivity, minimumIntervalInMillis: Long): LifecycleObserver {
            return GeolocationForegroundCheck(
                isGeolocationEnabled = PreferencesProvider.preferences::isGeolocationEnabled,
                showGeolocationBlock = { GeolocationActivity.start(activity) },
                locationChecker = { ActivityGeolocationChecker(activity) },
                lifecycles = *arrayOf<Lifecycle>(
                    ProcessLifecycleOwner.get().lifecycle,
                    activity.lifecycle
                ),
                intervalHandler = ThrottledRunner(minimumIntervalInMillis)
            )
        }
    }

    init {
        // Registering in init means that building the object is enough to start receiving events.
        lifecycles.forEach { it.addObserver(this) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // With ThrottledRunner(5000), the process and the activity can both start within 5 s. Only
        // the first start then runs checkLocation, and the second one is skipped.
        intervalHandler(::checkLocation)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycles.forEach { it.removeObserver(this) }
    }

    private fun checkLocation() {
        if (isGeolocationEnabled()) {
            // A new checker is obtained for every check.
            locationChecker().checkLocation {
                // Only a false result shows the block screen. A true result does nothing.
                if (!it) {
                    showGeolocationBlock()
                }
            }
        }
    }

}
