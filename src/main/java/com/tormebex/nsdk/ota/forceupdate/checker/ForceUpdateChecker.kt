package com.tormebex.nsdk.ota.forceupdate.checker

import com.tormebex.nsdk.ota.common.VersionParser
import com.tormebex.nsdk.ota.forceupdate.UpdateCheckListener
import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig
import com.tormebex.nsdk.ota.forceupdate.config.downloader.RemoteConfigDownloader
import com.tormebex.nsdk.ota.forceupdate.store.RemoteConfigStore

/**
 * Stores every fetched config, including EMPTY after a failed fetch, before comparing versions.
 */
class ForceUpdateChecker(
    private val downloader: RemoteConfigDownloader,
    private val remoteConfigStore: RemoteConfigStore
) {

    /**
     * Checks whether a new version of an application is available.
     *
     * @param config
     * The [ForceUpdateConfig] object.
     * @param callback
     * The [UpdateCheckListener].
     * @see ForceUpdateConfig
     * @see UpdateCheckListener
     */
    fun check(config: ForceUpdateConfig, callback: UpdateCheckListener) =
            downloader.fetchConfig(config) { remoteConfig ->
                remoteConfigStore.remoteConfig = remoteConfig

                // Both versions go through the same parser, so the comparison never mixes raw
                // strings with parsed values.
                val appVersion = VersionParser.parse(config.appVersion)
                val version = VersionParser.parse(remoteConfig.version)

                // Reports an update only when the remote version is strictly newer; equal versions
                // give false.
                callback.onVersionCheckCompleted(version > appVersion)
            }
}
