package com.tormebex.widget.games.viewmodel

import com.tormebex.gamerepo.game.Game

/**
 * What the games widget shows: the app icon, the title and the games (one per icon slot).
 */
data class GamesWidgetViewModel(
    val appIconId: Int,
    val title: String,
    val gameList: List<Game>
)
