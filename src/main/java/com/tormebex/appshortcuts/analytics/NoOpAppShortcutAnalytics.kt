/*
 * Analytics that discard every interaction; the provider's default until replaced.
 */
package com.tormebex.appshortcuts.analytics

object NoOpAppShortcutAnalytics : AppShortcutAnalytics {
  override fun trackAppShortcutInteracted(id: String, title: String, description: String) {
    //no-op
  }
}
