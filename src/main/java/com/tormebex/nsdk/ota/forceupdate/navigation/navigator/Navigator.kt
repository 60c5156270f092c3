/*
 * Abstracts the finish action so implementations can choose how exiting behaves.
 */
package com.tormebex.nsdk.ota.forceupdate.navigation.navigator

interface Navigator {
  fun finish()
}
