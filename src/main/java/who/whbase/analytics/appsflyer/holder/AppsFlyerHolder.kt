/*
 * Process-wide slots for both AppsFlyer objects; each must be assigned before its first read, or
 * access throws.
 */
package who.whbase.analytics.appsflyer.holder

import who.whbase.analytics.appsflyer.AppsFlyerAnalytics
import who.whbase.analytics.appsflyer.AppsFlyerCommonAnalytics

object AppsFlyerHolder {

    lateinit var appsFlyerAnalytics: AppsFlyerAnalytics
    lateinit var appsFlyerCommonAnalytics: AppsFlyerCommonAnalytics
}
