package com.tormebex.util.service

import android.content.Context
import android.content.Intent
import android.os.Build
import com.tormebex.util.converter.Converter
import com.tormebex.util.model.IntentSpec

class ServiceStarter(
    private val context: Context,
    @Suppress("ConstructorParameterNaming") private val ApiLevel: Int,
    private val intentFactory: Converter<IntentSpec, Intent>,
) {

    /**
     * Starts the target Service. On API 26 and above it is started as a foreground service, so
     * remember to call #startForeground from onCreate in your service or this will cause a crash.
     *
     * @param spec the [IntentSpec] used to generate the [Intent] used to start the Service.
     */
    fun startService(spec: IntentSpec) {
        // The Intent is built fresh from the spec on every call.
        val intent = intentFactory.create(spec)
        // Below O the plain start path is taken, so the service need not call startForeground
        // there.
        if (ApiLevel >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
