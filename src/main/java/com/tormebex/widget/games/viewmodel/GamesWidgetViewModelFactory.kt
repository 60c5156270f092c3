/*
 * Example: seven games give the first four, and two games give both. The icon is
 * applicationInfo.icon, a resource id that is 0 when the app has none.
 */
package com.tormebex.widget.games.viewmodel

import android.content.Context
import com.tormebex.gamerepo.game.Game

/**
 * Builds the widget's view model from the fetched games: the application's icon and label, and
 * the first games up to the widget's four icon slots.
 */
class GamesWidgetViewModelFactory {

    fun createWidgetViewModel(context: Context, games: List<Game>): GamesWidgetViewModel =
        GamesWidgetViewModel(
            context.applicationInfo.icon,
            context.applicationInfo.loadLabel(context.packageManager).toString(),
            games.take(MAX_GAMES)
        )

    private companion object {
        const val MAX_GAMES = 4
    }
}
