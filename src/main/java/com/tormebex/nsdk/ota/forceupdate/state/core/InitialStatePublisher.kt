/*
 * Contract for emitting the first force-update state; DefaultInitialStatePublisher implements it.
 */
package com.tormebex.nsdk.ota.forceupdate.state.core

internal interface InitialStatePublisher {

    fun publishInitialState()

}
