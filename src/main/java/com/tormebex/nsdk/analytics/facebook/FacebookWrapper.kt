/*
 * Facebook logging contract: call initialize, then trackEvent with optional parameters.
 */
package com.tormebex.nsdk.analytics.facebook

interface FacebookWrapper {

    fun initialize()

    fun trackEvent(actionName: String, extraParams: Map<String, Any>?)

}
