/*
 * Builds the explicit intent that starts AppShortcutAnalyticsActivity with the shortcut's id,
 * title and description as extras.
 */
package com.tormebex.appshortcuts.analytics.intent

import android.content.Context
import android.content.Intent
import com.tormebex.appshortcuts.analytics.activity.AppShortcutAnalyticsActivity
import com.tormebex.appshortcuts.model.AppShortcut

object AppShortcutIntentFactory {

  fun createIntent(context: Context, appShortcut: AppShortcut): Intent {
    // The action and the three extra keys must match what the activity checks, or the interaction
    // is silently not tracked.
    return Intent("com.tormebex.appshortcuts.intent.action.APP_SHORTCUT_INTERACTION")
      .setClass(context, AppShortcutAnalyticsActivity::class.java)
      .apply {
        putExtra("com.tormebex.appshortcuts.intent.extra.id", appShortcut.id)
        putExtra("com.tormebex.appshortcuts.intent.extra.title", appShortcut.title)
        putExtra("com.tormebex.appshortcuts.intent.extra.description", appShortcut.description)
      }
  }
}
