/*
 * Publishes app shortcuts through the platform ShortcutManager on API 25 and above, with each
 * AppShortcut converted to a ShortcutInfo by the mapper.
 */
package com.tormebex.appshortcuts

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import com.tormebex.appshortcuts.mapper.AppShortcutInfoMapper
import com.tormebex.appshortcuts.model.AppShortcut

@TargetApi(Build.VERSION_CODES.N_MR1)
class AndroidAppShortcutManager(
  private val context: Context,
  private val shortcutMapper: AppShortcutInfoMapper = AppShortcutInfoMapper(context)
) : AppShortcutManager {

  /**
   * Fetched once when the object is built and reused by both members.
   */
  private val shortcutManager = context.getSystemService(ShortcutManager::class.java)

  override val maxShortcutsCount: Int
    get() = shortcutManager.maxShortcutCountPerActivity

  override fun setShortcuts(shortcuts: List<AppShortcut>) {
    // Each call replaces the whole set of dynamic shortcuts with this list, so passing an empty
    // list clears them.
    shortcutManager.setDynamicShortcuts(shortcuts.map { shortcutMapper.toShortcutInfo(it) })
  }
}
