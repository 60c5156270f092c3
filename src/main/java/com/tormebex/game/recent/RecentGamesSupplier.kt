package com.tormebex.game.recent

import android.content.Context
import com.tormebex.game.model.GameInfo
import com.tormebex.game.repository.GameRepository
import com.tormebex.game.repository.di.RepositoryProvider

/**
 * Loads list of the recent [GameInfo]s
 */
internal class RecentGamesSupplier
constructor(private val repository: GameRepository) : () -> List<GameInfo> {

    /**
     * @param context [Context] used to obtain the game repository
     */
    constructor(context: Context): this(RepositoryProvider.gameRepository(context))

    override fun invoke(): List<GameInfo> = load()

    // Lists are paired by position, so an id and title at the same index form one game.
    private fun load(): List<GameInfo> {
        val recentGamesIds = repository.recentGamesIds
        val recentGamesTitles = repository.recentGamesTitles
        val iterator1 = recentGamesIds.iterator()
        val iterator2 = recentGamesTitles.iterator()

        // Ids and titles are paired up to the shorter of both lists.
        val size = minOf(recentGamesIds.size, recentGamesTitles.size)

        val recentGames = ArrayList<GameInfo>(size)
        // Stops at the shorter list, so extra ids or titles are dropped rather than mismatched;
        // two empty lists give an empty result.
        while (iterator1.hasNext() && iterator2.hasNext()) {
            // Icon URL is not stored by the repository, so it is always empty here.
            recentGames.add(GameInfo(iterator1.next(), iterator2.next(), ""))
        }

        return recentGames
    }
}
