/*
 * Ties Adobe lifecycle data collection to the foreground activity: collection resumes with each
 * resumed activity and pauses when it pauses, while the other callbacks do nothing.
 */
package com.tormebex.nsdk.analytics.adobe

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adobe.mobile.Config

internal class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Gets the resumed activity itself, so collection restarts after every pause.
        Config.collectLifecycleData(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Config.pauseCollectingLifecycleData()
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
