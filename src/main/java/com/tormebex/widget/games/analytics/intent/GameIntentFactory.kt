/*
 * ACTION_MAIN with CATEGORY_LAUNCHER, limited by setPackage to this app, resolves to its launcher
 * activity. The id and title travel as string extras under the package-prefixed keys.
 */
package com.tormebex.widget.games.analytics.intent

import android.content.Context
import android.content.Intent

/**
 * The intent a widget game tile puts beneath its deep link: the app's launcher screen, carrying
 * the tapped game's id and title.
 */
object GameIntentFactory {

    fun createIntent(context: Context, id: String, title: String): Intent =
        Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
            .putExtra("com.tormebex.widget.games.intent.extra.id", id)
            .putExtra("com.tormebex.widget.games.intent.extra.title", title)
}
