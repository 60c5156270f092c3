/*
 * Global, replaceable PinAnalytics that defaults to a no-op; Java reads it through static
 * pinAnalytics().
 */
package com.tormebex.pin.actions

import com.tormebex.util.NoOpFactory

object PinAnalyticsHolder {

    @JvmStatic
    @get:JvmName("pinAnalytics")
    var pinAnalytics: PinAnalytics = NoOpFactory.noOpOf(PinAnalytics::class.java)

}
