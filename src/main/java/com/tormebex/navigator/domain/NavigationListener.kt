/*
 * Declares the callbacks for navigation lifecycle events and per-flow events; the two hook methods
 * receive the flow itself.
 */
package com.tormebex.navigator.domain

import com.tormebex.navigator.NavigationFlow

interface NavigationListener {
    fun navigationReady()
    fun navigationStart()
    fun navigationFinish()
    fun flowAdded(flow: NavigationFlow)
    fun flowSkipped(flow: NavigationFlow)
    fun hookToFlowStart(flow: NavigationFlow)
    fun hookToFlowStop(flow: NavigationFlow)
}
