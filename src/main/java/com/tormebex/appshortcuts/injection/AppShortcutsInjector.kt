/*
 * Supplies an app shortcut manager by passing the context and the device's SDK level to the
 * factory.
 */
package com.tormebex.appshortcuts.injection

import android.content.Context
import android.os.Build
import com.tormebex.appshortcuts.AppShortcutManager
import com.tormebex.appshortcuts.factory.AppShortcutManagerFactory

object AppShortcutsInjector {
    fun appShortcutManager(context: Context): AppShortcutManager =
        AppShortcutManagerFactory.createAppShortcutManager(context, Build.VERSION.SDK_INT)
}
