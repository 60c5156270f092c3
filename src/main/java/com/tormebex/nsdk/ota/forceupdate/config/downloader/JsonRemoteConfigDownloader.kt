package com.tormebex.nsdk.ota.forceupdate.config.downloader

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig
import com.tormebex.nsdk.ota.forceupdate.config.RemoteConfig
import com.tormebex.nsdk.ota.forceupdate.network.ForceUpdateApi
import com.tormebex.nsdk.ota.logging.LoggerHolder.logger as Logger

/**
 * Downloads the JSON remote config from a given app name, app version and locale.
 * @param forceUpdateApi
 * an instance of [ForceUpdateApi].
 */
class JsonRemoteConfigDownloader(private val forceUpdateApi: ForceUpdateApi) : RemoteConfigDownloader {

    /**
     * Fetches the remote config with the [ForceUpdateApi], extracts the [RemoteConfig]
     * object from it and returns it to the given callback.
     *
     * @param config
     * The [ForceUpdateConfig] object.
     * @param callback
     * The callback receiving the [RemoteConfig] object as a parameter
     * @see RemoteConfigDownloader.fetchConfig
     */
    override fun fetchConfig(config: ForceUpdateConfig, callback: (RemoteConfig) -> Unit) =
            forceUpdateApi
                    .getForceUpdateConfig(config.appName, config.appVersion, config.configLocale.toLanguageTag().toLowerCase())
                    .enqueue(object : Callback<RemoteConfig> {
                        // A network failure is logged and turned into EMPTY, so the callback is
                        // still invoked on every path.
                        override fun onFailure(call: Call<RemoteConfig>, t: Throwable) {
                            Logger.e(TAG, "Exception occurred during fetching remote config", t)
                            callback.invoke(RemoteConfig.EMPTY)
                        }

                        // Non-successful responses also reach here and are mapped to EMPTY by
                        // getRemoteConfig.
                        override fun onResponse(call: Call<RemoteConfig>, response: Response<RemoteConfig>) {
                            callback(getRemoteConfig(response))
                        }
                    })

    /**
     * A config is returned only for a successful response whose body has both a version and a
     * download URL; anything else yields EMPTY.
     */
    private fun getRemoteConfig(response: Response<RemoteConfig>): RemoteConfig =
            if (response.isSuccessful() && response.getHasValidBody()) {
                // The elvis keeps the result non-null even though the body was already checked.
                response.body() ?: RemoteConfig.EMPTY
            } else RemoteConfig.EMPTY

    /**
     * Fields are checked for null because a deserialized body can leave declared non-null
     * properties null.
     */
    private fun Response<RemoteConfig>.getHasValidBody() = body()?.version != null && body()?.downloadUrl != null

    companion object {
        private const val TAG = "FORCE_UPDATE"
    }
}
