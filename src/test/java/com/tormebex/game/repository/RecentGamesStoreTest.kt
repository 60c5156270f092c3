/*
 * Checks the recent-games store reached through RepositoryProvider. It keeps at most five games,
 * newest first, moves a replayed game to the front with its latest title, and notifies observers
 * when the list changes. RecentGamesSupplier reads the stored list back as GameInfo with an empty
 * third field.
 */
package com.tormebex.game.repository

import com.tormebex.game.model.GameInfo
import com.tormebex.game.observable.provider.RecentGamesProvider
import com.tormebex.game.recent.RecentGamesSupplier
import com.tormebex.game.repository.di.RepositoryProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecentGamesStoreTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun keepsTheFiveMostRecentGamesNewestFirstAndTellsObserversOfEachChange() {
        val notified = mutableListOf<List<String>>()
        val observer: (List<GameInfo>) -> Unit = { games -> notified += games.map { it.id } }
        RecentGamesProvider.recentGamesObservable().registerObserver(observer)
        try {
            (1..6).forEach { RepositoryProvider.gameRepository(context).storeRecentGame("g$it", "Game $it") }
            // Storing g3 again moves it to the front, giving g3, g6, g5, g4, g2.
            RepositoryProvider.gameRepository(context).storeRecentGame("g3", "Game 3")
            // The identical repeat leaves the list unchanged, and the assertions below expect no
            // notification for it.
            RepositoryProvider.gameRepository(context).storeRecentGame("g3", "Game 3")
        } finally {
            // Unregistering in finally keeps the observer out of later tests even if a store
            // throws.
            RecentGamesProvider.recentGamesObservable().unregisterObserver(observer)
        }

        val expected = listOf("g3", "g6", "g5", "g4", "g2")
        assertEquals(expected.map { GameInfo(it, "Game ${it.drop(1)}", "") }, RecentGamesSupplier(context)())
        // notified[5] is the list after the sixth store (indexes 0 to 5 for g1 to g6), before g3
        // is replayed.
        assertEquals(listOf("g6", "g5", "g4", "g3", "g2"), notified[5])
        // listOf(expected) has one element, so exactly one notification follows the sixth: the
        // replay notifies and the duplicate adds none.
        assertEquals(listOf(expected), notified.drop(6))
    }

    @Test
    fun aReplayedGameKeepsItsNewTitle() {
        val repository = RepositoryProvider.gameRepository(context)
        repository.storeRecentGame("g1", "Old title")
        repository.storeRecentGame("g2", "Game 2")
        repository.storeRecentGame("g1", "New title")

        // The replayed g1 takes its new title and the front place.
        assertEquals(listOf(GameInfo("g1", "New title", ""), GameInfo("g2", "Game 2", "")), RecentGamesSupplier(context)())
    }
}
