/*
 * Keeps one process-wide router. The router follows activity lifecycles through a
 * DeepLinkActivityTracker and names the activity that should receive an incoming deep link.
 */
package com.tormebex.deeplinks

import android.app.Activity
import android.app.Application
import com.tormebex.deeplinks.handler.DeepLinkActivityTracker

class DeepLinkRouter private constructor(application: Application, private val dispatcher: DeepLinkActivityTracker) {

    companion object {
        private var instance: DeepLinkRouter? = null

        fun getInstance(): DeepLinkRouter {
            // Throws IllegalArgumentException if init has not run yet.
            return requireNotNull(instance)
        }

        fun init(application: Application, deepLinkHandlingActivities: List<Class<out Activity>>) {
            val router = instance

            // Later init calls are ignored, so the first list of handling activities wins.
            if (router == null) {
                instance = DeepLinkRouter(application, DeepLinkActivityTracker(deepLinkHandlingActivities))
            }
        }
    }

    internal val handlingActivity: Class<out Activity>
        get() {
            // Reading this property has a side effect: the tracker finishes non-handling
            // activities before the target class is named.
            dispatcher.finishNonDeepLinkHandlingActivities()
            return dispatcher.getTopDeepLinkHandlingActivityClass()
        }

    init {
        // Registering here lets the tracker see lifecycle events from construction on.
        application.registerActivityLifecycleCallbacks(dispatcher)
    }
}
