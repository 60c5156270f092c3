/*
 * Lazily builds one AppsFlyerWrapperImpl and returns that same instance on every later call.
 */
package com.tormebex.nsdk.analytics.appsflyer.factory

import android.app.Application
import com.tormebex.nsdk.analytics.appsflyer.AppsFlyerWrapper
import com.tormebex.nsdk.analytics.appsflyer.AppsFlyerWrapperImpl

object AppsFlyerWrapperFactory {

    private var appsFlyerWrapperImpl: AppsFlyerWrapperImpl? = null

    @JvmStatic
    fun appsFlyerWrapper(application: Application,
                         devKey: String): AppsFlyerWrapper {
        // Construction happens only on the first call, so the application and devKey passed
        // afterwards are ignored.
        if (appsFlyerWrapperImpl == null) {
            appsFlyerWrapperImpl = AppsFlyerWrapperImpl(application, devKey)
        }

        return appsFlyerWrapperImpl!!
    }
}
