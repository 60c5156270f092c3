/*
 * Stands in where shortcuts are unsupported: it reports a zero limit and ignores every list.
 */
package com.tormebex.appshortcuts

import com.tormebex.appshortcuts.model.AppShortcut

object NoOpAppShortcutManager : AppShortcutManager {
  override val maxShortcutsCount: Int
    get() = 0

  override fun setShortcuts(shortcuts: List<AppShortcut>) {
    // no op
  }
}
