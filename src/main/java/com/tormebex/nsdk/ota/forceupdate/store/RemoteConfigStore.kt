/*
 * Holds the latest fetched remote config, replaced on every check, even with EMPTY.
 */
package com.tormebex.nsdk.ota.forceupdate.store

import com.tormebex.nsdk.ota.forceupdate.config.RemoteConfig

interface RemoteConfigStore {
    var remoteConfig: RemoteConfig
}
