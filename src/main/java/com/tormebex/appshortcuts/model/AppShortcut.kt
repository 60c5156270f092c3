/*
 * Describes one app shortcut: its id, text, icon and launch intent, plus an optional category and
 * ordering.
 */
package com.tormebex.appshortcuts.model

import android.content.Intent
import androidx.core.graphics.drawable.IconCompat

data class AppShortcut(
    val id: String,
    val title: String,
    val description: String = title,
    val icon: IconCompat,
    val intent: Intent,
    val category: String? = null,
    val order: Int = Int.MAX_VALUE
)
