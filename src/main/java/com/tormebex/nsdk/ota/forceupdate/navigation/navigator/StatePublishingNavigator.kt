/*
 * Navigator whose finish logs and then publishes IdleState through the given StatePublisher, so
 * observers of that state react rather than this class closing anything.
 */
package com.tormebex.nsdk.ota.forceupdate.navigation.navigator

import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState
import com.tormebex.nsdk.ota.forceupdate.state.core.StatePublisher
import com.tormebex.nsdk.ota.logging.LoggerHolder.logger

class StatePublishingNavigator(private val statePublisher: StatePublisher) : Navigator {
  override fun finish() {
    logger.d("MODEL", "Finish")
    statePublisher.publish(ForceUpdateState.IdleState)
  }
}
