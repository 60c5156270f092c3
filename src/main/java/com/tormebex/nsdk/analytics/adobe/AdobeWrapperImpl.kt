/*
 * Adobe Mobile-backed AdobeWrapper: initialize binds the SDK to the application, registers
 * lifecycle tracking and caches the visitor parameters once, and appendVisitorIdToUrl reuses that
 * cache. Track calls forward to Analytics, and setCustomerId sets the Config user identifier.
 */
package com.tormebex.nsdk.analytics.adobe

import android.app.Application
import com.adobe.mobile.Config
import com.adobe.mobile.Analytics
import com.adobe.mobile.Visitor
import com.tormebex.nsdk.analytics.adobe.url.appendEndParameter

class AdobeWrapperImpl(private val application: Application) : AdobeWrapper {

    /**
     * Null until initialize runs; afterwards it holds either query text starting with "?" or an
     * empty string when the SDK adds nothing.
     */
    private var visitorUrlSuffix: String? = null

    override fun initialize() {
        Config.setContext(application)
        application.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
        // visitor id parameters appended to a blank url, trimmed down to the parameters alone
        visitorUrlSuffix = (StringBuilder(Visitor.appendToURL(" ").trim().removePrefix("?")).takeIf { it.isNotEmpty() }?.let {
            // The parameters go into a one-space base with no "?" or "#", so they gain a leading
            // "?"; e.g. " ?a=1" from the SDK becomes "a=1", then " ?a=1", and the final trim gives
            // "?a=1".
            StringBuilder(" ").run {
                val openingSeparator = indexOf("?")

                if (openingSeparator > 0) {
                    if (openingSeparator != length - 1) {
                        it.insert(0, "&")
                    }
                } else {
                    it.insert(0, "?")
                }

                val endParamPosition = indexOf("#").let { position ->
                    if (position > 0) position else length
                }

                insert(endParamPosition, it.toString()).toString()
            }
        } ?: " ")
            .trim()
            .toString()
    }

    override fun trackEvent(actionName: String, extraParams: Map<String, *>?) {
        Analytics.trackAction(actionName, extraParams as Map<String, Any>?)
    }

    override fun trackState(stateName: String, extraParams: Map<String, *>?) {
        Analytics.trackState(stateName, extraParams as Map<String, Any>?)
    }

    /**
     * Before initialize the URL comes back unchanged; an empty cached suffix inserts nothing.
     */
    override fun appendVisitorIdToUrl(url: String): String {
        return visitorUrlSuffix?.let {
            appendEndParameter(url, it)
        } ?: url
    }

    override fun setCustomerId(customerId: String) {
        Config.setUserIdentifier(customerId)
    }
}
