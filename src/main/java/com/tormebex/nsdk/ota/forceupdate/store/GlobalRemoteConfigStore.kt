package com.tormebex.nsdk.ota.forceupdate.store

import com.tormebex.nsdk.ota.forceupdate.config.RemoteConfig

/**
 * Stores the [RemoteConfig] entity retrieved from the remote config file.
 */
object GlobalRemoteConfigStore : RemoteConfigStore {
    /**
     * Starts as EMPTY so readers see an empty config rather than null before any fetch finishes.
     */
    override var remoteConfig: RemoteConfig = RemoteConfig.EMPTY
}
