/*
 * Holds one mutable, process-wide ForceUpdateConfig, starting from a default instance.
 */
package com.tormebex.nsdk.ota.forceupdate.config.injector

import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig

object ForceUpdateConfigInjector {
  @JvmField
  var forceUpdateConfig: ForceUpdateConfig = ForceUpdateConfig()
}
