package com.tormebex.nsdk.ota.forceupdate.navigation.navigator

import com.tormebex.nsdk.ota.logging.LoggerHolder.logger

/**
 * Navigator that refuses to finish, used when the update is required.
 */
class BlockingNavigator : Navigator {

  /**
   * Only logs, so back or finish cannot leave the screen.
   */
  override fun finish() {
    logger.d("MODEL", "Finish blocked")
  }
}
