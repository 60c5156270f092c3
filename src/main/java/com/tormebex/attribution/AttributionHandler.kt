/*
 * Adapts an attribution view into a function of payload and headers that ignores both and shows
 * attribution.
 */
package com.tormebex.attribution

import android.content.Context

class AttributionHandler(private val view: Attribution) : (String, Map<String, String>) -> Unit {

    override fun invoke(payload: String, headers: Map<String, String>) = view.showAttribution()

    /**
     * Builds the view as an NsdkAttribution from the given license resource ids.
     */
    constructor(context: Context, resIds: List<Int>) : this(NsdkAttribution(context, resIds))

    companion object
}
