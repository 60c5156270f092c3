/*
 * Wraps AppEventsLogger. initialize creates the logger, and trackEvent turns the parameter map
 * into a Bundle and logs it.
 */
package com.tormebex.nsdk.analytics.facebook

import android.app.Application
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

internal class FacebookWrapperImpl(private val application: Application) : FacebookWrapper {

    private var logger: AppEventsLogger? = null

    override fun initialize() {
        // Only create the logger once the Facebook SDK reports it is ready
        if (com.facebook.FacebookSdk.isInitialized()) {
            // If the Facebook SDK is not yet initialized, no logger is created. Calling initialize
            // again later can still create it.
            logger = AppEventsLogger.newLogger(application)
        }
    }

    override fun trackEvent(actionName: String, extraParams: Map<String, Any>?) {
        // With no logger, the event is dropped silently.
        logger?.let {
            // Null extraParams gives a null bundle, so the event is logged without parameters.
            val bundle = extraParams?.let {
                Bundle(it.count()).apply {
                    for ((key, value) in it) {
                        // Every value is stored as its toString text, so the number 3 becomes "3".
                        putString(key, value.toString())
                    }
                }
            }

            it.logEvent(actionName, bundle)
        }
    }

}
