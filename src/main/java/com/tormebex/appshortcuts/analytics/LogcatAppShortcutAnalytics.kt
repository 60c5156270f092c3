/*
 * Writes each shortcut interaction to Logcat at debug level under the ANALYTICS tag, for local
 * checking.
 */
package com.tormebex.appshortcuts.analytics

import android.util.Log

class LogcatAppShortcutAnalytics : AppShortcutAnalytics {
  override fun trackAppShortcutInteracted(id: String, title: String, description: String) {
    Log.d(
      "ANALYTICS",
      "trackAppShortcutInteracted; id = $id, title = $title, description = $description"
    )
  }
}
