package com.tormebex.gamerepo.query

import com.tormebex.gamerepo.game.Game
import com.tormebex.gamerepo.query.apollo.GameQueryEngine
import com.tormebex.gamerepo.query.headers.HeadersConfiguration
import gamesserver.GamesServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameQueryEngineTest {

    @Test
    fun fetchesAGameByIdAndTheRecentlyPlayedGamesAndFailsOnAnUnknownId() {
        val roulette = GamesServer.Game("r1", "Roulette", "https://games.example/play/r1")
        val slots = GamesServer.Game("s1", "Slots", "https://games.example/play/s1")
        GamesServer(popular = listOf(roulette), recentlyPlayed = listOf(slots, roulette)).use { server ->
            val engine = GameQueryEngine(server.endpoint, HeadersConfiguration("casino", "es-es", "es", "normal", "android-native", "token"))
            val game = CompletableFuture<Game>()
            val recent = CompletableFuture<List<Game>>()
            val unknown = CompletableFuture<Exception>()

            engine.fetchGame("s1", { game.complete(it) }, { game.completeExceptionally(it) })
            engine.fetchRecentlyPlayedGames({ recent.complete(it) }, { recent.completeExceptionally(it) })
            engine.fetchGame("none", { unknown.complete(null) }, { unknown.complete(it) })

            assertEquals(Game("s1", "Slots", server.imageUrl("s1"), "https://games.example/play/s1"), game.get(10, TimeUnit.SECONDS))
            assertEquals(listOf("s1", "r1"), recent.get(10, TimeUnit.SECONDS).map { it.id })
            assertTrue(unknown.get(10, TimeUnit.SECONDS) != null)
            assertTrue(server.requests.all { it.second["x-session-token"] == "token" })
        }
    }
}
