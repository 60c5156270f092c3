package com.tormebex.nsdk.ota.forceupdate.config.downloader

import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig
import com.tormebex.nsdk.ota.forceupdate.config.RemoteConfig

/**
 * Remote config downloader.
 */
interface RemoteConfigDownloader {

    /**
     * Setups the remote config downloaded.
     *
     * @param config
     * The [ForceUpdateConfig] object.
     * @param callback
     * The [RemoteConfig] callback.
     * @see ForceUpdateConfig
     * @see RemoteConfig
     */
    fun fetchConfig(config: ForceUpdateConfig, callback: (RemoteConfig) -> Unit)
}
