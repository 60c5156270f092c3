/*
 * Holds the shared log tag, taken from VibratorProvider's simple class name.
 */
package com.tormebex.util.services

object Constants {
  internal val TAG = VibratorProvider::class.java.simpleName
}
