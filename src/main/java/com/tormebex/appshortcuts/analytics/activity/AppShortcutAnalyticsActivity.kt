/*
 * Receives the extra intent a shortcut fires, reports its id, title and description to the
 * analytics held by the provider, then closes at once.
 */
package com.tormebex.appshortcuts.analytics.activity

import android.os.Bundle
import com.ca.android.app.CaMDOActivity
import com.tormebex.appshortcuts.analytics.provider.AppShortcutAnalyticsProvider

class AppShortcutAnalyticsActivity : CaMDOActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The action and extra keys must match the strings in AppShortcutIntentFactory.
    if (intent?.action == "com.tormebex.appshortcuts.intent.action.APP_SHORTCUT_INTERACTION") {
      val id = intent.getStringExtra("com.tormebex.appshortcuts.intent.extra.id")
      val title = intent.getStringExtra("com.tormebex.appshortcuts.intent.extra.title")
      val description = intent.getStringExtra("com.tormebex.appshortcuts.intent.extra.description")
      // If any extra is missing, nothing is tracked, but the activity still closes.
      if (id != null && title != null && description != null) {
        AppShortcutAnalyticsProvider.analytics.trackAppShortcutInteracted(id, title, description)
      }
    }
    // Runs on every path, so the activity never stays on screen.
    finish()
  }
}
