/*
 * Builds an analytics wrapper from the application and dev key as soon as the object is
 * constructed. The provider around that wrapper is created only on the first read of provider or
 * the first setCustomerId call.
 */
package who.whbase.analytics.appsflyer

import android.app.Application
import com.tormebex.nsdk.analytics.appsflyer.AppsFlyerAnalyticsProvider
import com.tormebex.nsdk.analytics.appsflyer.AppsFlyerWrapper
import com.tormebex.nsdk.analytics.appsflyer.factory.AppsFlyerWrapperFactory
import kotlin.LazyThreadSafetyMode.NONE

class AppsFlyerAnalytics(application: Application, devKey: String) {

    private val appsFlyerWrapper: AppsFlyerWrapper =
        AppsFlyerWrapperFactory.appsFlyerWrapper(application, devKey)

    /**
     * With NONE there is no locking, so two threads reading first at once may each build a
     * provider.
     */
    private val providerLazy: Lazy<AppsFlyerAnalyticsProvider> =
        lazy(NONE) { AppsFlyerAnalyticsProvider(appsFlyerWrapper) }

    val provider get() = providerLazy.value

    fun setCustomerId(customerId: String) = provider.setCustomerId(customerId)
}
