/*
 * Wraps construction of AndroidLocationProvider from a context. LocationProviderCreator uses it
 * when the Play Services check fails.
 */
package com.tormebex.nsdk.geolocation.domain.location.providers

import android.content.Context
import com.tormebex.nsdk.geolocation.domain.location.provider.AndroidLocationProvider
import com.tormebex.nsdk.geolocation.domain.location.provider.LocationProvider

object AndroidLocationProviderFactory {
    fun androidLocationProvider(context: Context): LocationProvider {
        return AndroidLocationProvider(context)
    }

}
