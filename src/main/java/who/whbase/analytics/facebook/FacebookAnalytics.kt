/*
 * Creates a wrapper from the application when constructed. The FacebookAnalyticsProvider around it
 * is built only on the first provider read, and that same provider is returned on every later
 * read.
 */
package who.whbase.analytics.facebook

import android.app.Application
import com.tormebex.nsdk.analytics.facebook.FacebookAnalyticsProvider
import com.tormebex.nsdk.analytics.facebook.FacebookWrapper
import com.tormebex.nsdk.analytics.facebook.factory.FacebookWrapperFactory
import kotlin.LazyThreadSafetyMode.NONE

class FacebookAnalytics(application: Application) {

    private val facebookWrapper: FacebookWrapper =
        FacebookWrapperFactory.facebookWrapper(application)

    private val providerLazy: Lazy<FacebookAnalyticsProvider> =
        lazy(NONE) { FacebookAnalyticsProvider(facebookWrapper) }

    val provider get() = providerLazy.value
}
