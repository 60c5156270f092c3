/*
 * Accepts each new force-update state for publication.
 */
package com.tormebex.nsdk.ota.forceupdate.state.core

interface StatePublisher {
    fun publish(state: ForceUpdateState)
}
