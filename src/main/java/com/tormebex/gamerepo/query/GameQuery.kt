/*
 * Declares callback-based fetches of one game by id, of popular games and of recently played
 * games, where each success or failure callback defaults to doing nothing.
 */
package com.tormebex.gamerepo.query

import com.tormebex.gamerepo.game.Game

interface GameQuery {

    fun fetchGame(
        id: String,
        onSuccess: (iGame: Game) -> Unit = {},
        onFailure: (exception: Exception) -> Unit = {}
    )

    fun fetchPopularGames(
        onSuccess: (games: List<Game>) -> Unit = {},
        onFailure: (exception: Exception) -> Unit = {}
    )

    fun fetchRecentlyPlayedGames(
        onSuccess: (games: List<Game>) -> Unit = {},
        onFailure: (exception: Exception) -> Unit = {}
    )

}
