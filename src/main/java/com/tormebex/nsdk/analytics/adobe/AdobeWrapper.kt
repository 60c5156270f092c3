package com.tormebex.nsdk.analytics.adobe

/**
 * Thin layer over the analytics library so trackers can be tested without it.
 */
interface AdobeWrapper {
    /**
     * init the sdk
     */
    fun initialize()

    /**
     * Tracks a action with optional extra data
     *
     * @param actionName
     *            The name of the action to track.
     * @param extraParams
     *            Any additional data you wish to pass
     */
    fun trackEvent(actionName: String, extraParams: Map<String, *>?)

    /**
     * Tracks a state with optional extra data
     *
     * @param stateName
     *            The name of the state to track.
     * @param extraParams
     *            Any additional data you wish to pass
     */
    fun trackState(stateName: String, extraParams: Map<String, *>?)

    /**
     * add customerid to the events
     */
    fun setCustomerId(customerId: String)

    /**
     * Appends the visitor id parameters to the given url
     */
    fun appendVisitorIdToUrl(url: String): String

}
