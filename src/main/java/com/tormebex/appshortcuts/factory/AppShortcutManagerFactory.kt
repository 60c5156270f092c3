/*
 * Picks the shortcut manager for a given API level: 25 (N_MR1) or higher gets the platform one,
 * and anything lower gets the no-op one.
 */
package com.tormebex.appshortcuts.factory

import android.content.Context
import android.os.Build
import com.tormebex.appshortcuts.AndroidAppShortcutManager
import com.tormebex.appshortcuts.AppShortcutManager
import com.tormebex.appshortcuts.NoOpAppShortcutManager

object AppShortcutManagerFactory {

  fun createAppShortcutManager(context: Context, version: Int): AppShortcutManager = when {
    // For example, version 25 gives AndroidAppShortcutManager and 24 gives NoOpAppShortcutManager.
    version >= Build.VERSION_CODES.N_MR1 -> AndroidAppShortcutManager(context)
    else -> NoOpAppShortcutManager
  }
}
