/*
 * Publishes no other state and keeps nothing, so postpone can be called again; each call publishes
 * IdleState again.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.download.model

import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState
import com.tormebex.nsdk.ota.forceupdate.state.core.StatePublisher

/**
 * Postponing ends the flow: IdleState closes the update screen.
 */
internal class PostponerImpl(private val statePublisher: StatePublisher) : Postponer {
    override fun postpone() = statePublisher.publish(ForceUpdateState.IdleState)
}
