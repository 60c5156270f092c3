/*
 * Wraps one Adobe wrapper: visitor-id URL decoration calls it directly, while the customer id goes
 * through a provider built over it.
 */
package who.whbase.analytics.adobe

import android.app.Application
import com.tormebex.nsdk.analytics.adobe.AdobeAnalyticsProvider
import com.tormebex.nsdk.analytics.adobe.provider.AdobeWrapperProvider
import com.tormebex.nsdk.analytics.provider.AnalyticsProvider

class AdobeAnalytics(application: Application) {
    private val wrapper = AdobeWrapperProvider.adobeWrapper(application)

    /**
     * Built on first access of provider without locking, so that first access belongs on a single
     * thread.
     */
    private val providerLazy = lazy(LazyThreadSafetyMode.NONE) { AdobeAnalyticsProvider(wrapper) }

    val provider: AnalyticsProvider
        get() = providerLazy.value

    fun appendVisitorIdToUrl(url: String): String =
            wrapper.appendVisitorIdToUrl(url)

    fun setCustomerId(customerId: String) =
            provider.setCustomerId(customerId)
}
