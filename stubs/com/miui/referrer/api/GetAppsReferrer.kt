// Stand-in for Xiaomi's GetApps install referrer library (com.miui.referrer, not served on Maven Central),
// which the AppsFlyer SDK calls. There is no GetApps store on this device: a connection reports the
// feature as not supported, and no referrer is ever given.
package com.miui.referrer.api

import android.content.Context
import android.os.Bundle

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

abstract class GetAppsReferrerClient {
    abstract fun isReady(): Boolean
    abstract fun startConnection(listener: GetAppsReferrerStateListener)
    abstract fun endConnection()
    abstract fun getInstallReferrer(): GetAppsReferrerDetails

    class Builder internal constructor(private val context: Context) {
        fun build(): GetAppsReferrerClient = NoStoreClient
    }

    private object NoStoreClient : GetAppsReferrerClient() {
        override fun isReady() = false
        override fun startConnection(listener: GetAppsReferrerStateListener) =
            listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED)
        override fun endConnection() = Unit
        override fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("Service not connected.")
    }

    companion object {
        const val FEATURE_NOT_SUPPORTED = 2
        fun newBuilder(context: Context) = Builder(context)
    }
}

class GetAppsReferrerDetails(private val details: Bundle) {
    fun getInstallReferrer(): String? = details.getString("install_referrer")
    fun getReferrerClickTimestampSeconds(): Long = details.getLong("referrer_click_timestamp_seconds")
    fun getReferrerClickTimestampServerSeconds(): Long = details.getLong("referrer_click_timestamp_server_seconds")
    fun getInstallBeginTimestampSeconds(): Long = details.getLong("install_begin_timestamp_seconds")
    fun getInstallBeginTimestampServerSeconds(): Long = details.getLong("install_begin_timestamp_server_seconds")
    fun getInstallVersion(): String? = details.getString("install_version")
}
