/*
 * Exposes the latest force-update state, which may be null, and callbacks that receive each state
 * change.
 */
package com.tormebex.nsdk.ota.forceupdate.state.core

interface ForceUpdateStateObservable {
    fun observe(observer: (ForceUpdateState) -> Unit)
    fun removeObserver(observer: (ForceUpdateState) -> Unit)
    val currentState: ForceUpdateState?
}
