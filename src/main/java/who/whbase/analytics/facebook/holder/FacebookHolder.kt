/*
 * Process-wide slot for FacebookAnalytics; reading before assignment throws.
 */
package who.whbase.analytics.facebook.holder

import who.whbase.analytics.facebook.FacebookAnalytics

object FacebookHolder {

    lateinit var facebookAnalytics: FacebookAnalytics
}
