/*
 * PostponerImpl implements this by publishing IdleState through the StatePublisher.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.download.model

/**
 * Puts an optional update off ("later").
 */
internal interface Postponer {
    fun postpone()
}
