/*
 * Records that a user opened a shortcut, identified by its three texts.
 */
package com.tormebex.appshortcuts.analytics

interface AppShortcutAnalytics {

  fun trackAppShortcutInteracted(
    id: String,
    title: String,
    description: String
  )
}
