/*
 * Reports the shortcut limit and publishes a list of shortcuts.
 */
package com.tormebex.appshortcuts

import com.tormebex.appshortcuts.model.AppShortcut

interface AppShortcutManager {
  val maxShortcutsCount: Int

  fun setShortcuts(shortcuts: List<AppShortcut>)
}
