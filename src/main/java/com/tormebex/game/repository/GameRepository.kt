package com.tormebex.game.repository

/**
 *  Provides methods to store and load recently played games information.
 */
internal interface GameRepository {

    /**
     * Returns finite list of recent games IDs, using MRU logic
     */
    val recentGamesIds: List<String>

    /**
     * Returns finite list of recent games Titles, using MRU logic
     */
    val recentGamesTitles: List<String>

    /**
     * Stores information about played game
     */
    fun storeRecentGame(id: String, title: String)
}
