package com.tormebex.game.repository

import com.tormebex.game.model.GameInfo
import com.tormebex.game.observable.RecentGamesObservable
import com.tormebex.game.prefs.StringListStorage

/**
 * Provides methods to store and load recently played games information.
 */
internal class RecentGamesStore
constructor(private val storage: StringListStorage,
            private val observers: RecentGamesObservable
): GameRepository {

    override val recentGamesIds: List<String>
        get() = loadIds()

    override val recentGamesTitles: List<String>
        get() = loadTitles()

    override fun storeRecentGame(id: String, title: String) {
        val ids = loadIds()
        // Same game already most recent: nothing is stored and observers are not notified.
        if (ids.firstOrNull() == id) return

        val previous = ids.zip(loadTitles()).toMutableList()

        // Newest game goes first, the list keeps at most MAX_SIZE entries.
        val current = previous.apply {
            // distinctBy on ids keeps the first occurrence, so replaying a game moves it to the
            // front with its latest title. Example: ids [a,b,c] plus b gives [b,a,c].
            add(0, id to title)
        }.distinctBy { it.first }.take(MAX_SIZE).toMap()

        // Ids and titles are written as parallel lists in the same order, keeping their indexes
        // paired.
        storage.store(KEY_ID, current.keys.toList(), MAX_SIZE)
        storage.store(KEY_TITLE, current.values.toList(), MAX_SIZE)

        observers.notifyObservers(current.map {
            GameInfo(
                it.key,
                it.value,
                "")
        })
    }

    // Nulls are dropped, which can shift indexes if only one of the two lists has gaps.
    private fun loadIds() = storage.getStringList(KEY_ID, MAX_SIZE).filterNotNull().take(MAX_SIZE)

    private fun loadTitles() = storage.getStringList(KEY_TITLE, MAX_SIZE).filterNotNull().take(MAX_SIZE)

    private companion object {
        private const val MAX_SIZE = 5
        private const val KEY_ID = "recent_game_id_%d"
        private const val KEY_TITLE = "recent_game_title_%d"
    }
}
