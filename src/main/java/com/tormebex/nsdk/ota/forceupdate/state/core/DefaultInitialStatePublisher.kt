/*
 * Publishes the first force-update state. A given initialState is used as is; without one,
 * config.isRequired chooses DownloadRequiredState and otherwise DownloadAvailableState.
 */
package com.tormebex.nsdk.ota.forceupdate.state.core

import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig

internal class DefaultInitialStatePublisher(
    private val config: ForceUpdateConfig,
    private val writer: StatePublisher,
    private val initialState: ForceUpdateState?,
) : InitialStatePublisher {

    override fun publishInitialState() {
        // Example: with initialState null and isRequired true, DownloadRequiredState is published.
        val stateToPublish = initialState ?: when {
            config.isRequired -> ForceUpdateState.DownloadRequiredState
            else -> ForceUpdateState.DownloadAvailableState
        }
        writer.publish(stateToPublish)
    }
}
