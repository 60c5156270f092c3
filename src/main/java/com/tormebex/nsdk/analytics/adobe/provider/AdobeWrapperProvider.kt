/*
 * Keeps one AdobeWrapperImpl for the process: the first call creates it from its application, and
 * later calls return that same instance, ignoring their argument.
 */
package com.tormebex.nsdk.analytics.adobe.provider

import android.app.Application
import com.tormebex.nsdk.analytics.adobe.AdobeWrapper
import com.tormebex.nsdk.analytics.adobe.AdobeWrapperImpl

object AdobeWrapperProvider {

    private lateinit var adobeWrapperImpl: AdobeWrapperImpl

    @JvmStatic
    fun adobeWrapper(application: Application): AdobeWrapper {
        if (!this::adobeWrapperImpl.isInitialized) {
            adobeWrapperImpl = AdobeWrapperImpl(application)
        }

        return adobeWrapperImpl
    }

}
