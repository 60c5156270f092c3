/*
 * Picks a Navigator from the config: a required update gets one whose finish is blocked, otherwise
 * finish publishes a state.
 */
package com.tormebex.nsdk.ota.forceupdate.navigation.navigator

import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig
import com.tormebex.nsdk.ota.forceupdate.state.core.StatePublisher

object NavigatorFactory {
  fun create(config: ForceUpdateConfig, statePublisher: StatePublisher) : Navigator {
    return if (config.isRequired) {
      BlockingNavigator()
    } else {
      StatePublishingNavigator(statePublisher)
    }
  }
}
