/*
 * Builds a platform ShortcutInfo from an AppShortcut, using its id, labels, icon, order and
 * optional category. It adds the analytics intent after the shortcut's own intent.
 */
package com.tormebex.appshortcuts.mapper

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.ShortcutInfo
import android.os.Build
import com.tormebex.appshortcuts.analytics.intent.AppShortcutIntentFactory
import com.tormebex.appshortcuts.model.AppShortcut

@TargetApi(Build.VERSION_CODES.N_MR1)
class AppShortcutInfoMapper(
  private val context: Context,
  private val intentFactory: AppShortcutIntentFactory = AppShortcutIntentFactory
) {

  @Suppress("ReturnCount")
  fun toShortcutInfo(appShortcut: AppShortcut): ShortcutInfo {
    return ShortcutInfo.Builder(context, appShortcut.id)
      .setShortLabel(appShortcut.title)
      .setLongLabel(appShortcut.description)
      .setIcon(appShortcut.icon.toIcon())
      .setIntents(arrayOf(
        appShortcut.intent,
        intentFactory.createIntent(context, appShortcut)
      ))
      .apply {
        // A null or blank category sets no categories at all.
        appShortcut.category?.takeUnless { it.isBlank() }?.let {
          setCategories(setOf(it))
        }
      }
      .setRank(appShortcut.order)
      .build()
  }
}
