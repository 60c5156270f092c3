/*
 * Holds the analytics the activity reports to; it can be replaced at any time.
 */
package com.tormebex.appshortcuts.analytics.provider

import com.tormebex.appshortcuts.analytics.AppShortcutAnalytics
import com.tormebex.appshortcuts.analytics.NoOpAppShortcutAnalytics
import kotlin.jvm.JvmField

object AppShortcutAnalyticsProvider {

  @JvmField
  var analytics: AppShortcutAnalytics = NoOpAppShortcutAnalytics
}
