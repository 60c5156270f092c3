/*
 * Process-wide slot for the AdobeAnalytics instance; reading before assignment throws.
 */
package who.whbase.analytics.adobe.holder

import who.whbase.analytics.adobe.AdobeAnalytics

object AdobeAnalyticsHolder {

    lateinit var adobeAnalytics: AdobeAnalytics
}
