/*
 * Lazily creates one FacebookWrapperImpl and returns that same instance on each later call.
 */
package com.tormebex.nsdk.analytics.facebook.factory

import android.app.Application
import com.tormebex.nsdk.analytics.facebook.FacebookWrapper
import com.tormebex.nsdk.analytics.facebook.FacebookWrapperImpl

object FacebookWrapperFactory {

    private var facebokWrapperImpl: FacebookWrapperImpl? = null

    @JvmStatic
    fun facebookWrapper(application: Application): FacebookWrapper {
        // Only the first call constructs the wrapper, so the application passed on later calls is
        // ignored.
        if (facebokWrapperImpl == null) {
            facebokWrapperImpl = FacebookWrapperImpl(application)
        }

        return facebokWrapperImpl!!
    }
}
