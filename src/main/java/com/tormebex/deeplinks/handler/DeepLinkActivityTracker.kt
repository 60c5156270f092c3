/*
 * Tracks live activities in creation order from lifecycle callbacks and uses that order to answer
 * two questions: which tracked activity of a listed class is newest, and which activities were
 * created after it. Creation adds an activity and destruction removes it, so both queries only see
 * activities that have not been destroyed.
 */
package com.tormebex.deeplinks.handler

import android.app.Activity
import android.os.Bundle

internal class DeepLinkActivityTracker(private val deepLinkHandlingActivities: List<Class<out Activity>>) : ActivityLifecycleListener() {
    private val activities = LinkedHashMap<Activity, Unit>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only the keys are used; the map keeps them in creation order, so the last key is the
        // newest activity.
        activities[activity] = Unit // Type of value is irrelevant!
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Scans from oldest to newest, so the last match wins. With no live match it falls back to the
     * first configured class, and throws if the configured list is empty.
     */
    fun getTopDeepLinkHandlingActivityClass(): Class<out Activity> {
        var handlingActivity: Activity? = null
        for (entry in activities) {
            val activity = entry.key
            if (isDeepLinkHandlingActivity(activity)) {
                handlingActivity = activity
            }
        }
        return handlingActivity?.javaClass ?: deepLinkHandlingActivities.first()
    }

    fun finishNonDeepLinkHandlingActivities() {
        val activitiesToFinish = mutableListOf<Activity>().apply {
            // Walks from newest to oldest and stops at the first handling activity. If none is
            // alive, every tracked activity is collected and finished.
            for (activity in activities.keys.reversed()) {
                if (isDeepLinkHandlingActivity(activity)) break
                add(activity)
            }
        }

        for (activity in activitiesToFinish) {
            activity.finish()
        }
    }

    private fun isDeepLinkHandlingActivity(activity: Activity): Boolean =
            deepLinkHandlingActivities.contains(activity.javaClass)
}
