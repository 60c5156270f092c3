/*
 * Checks the games query engine against a local GamesServer. The server's endpoint is published in
 * the graphql_endpoint system property before any test runs, so GameQueryProvider must read it
 * after startServer. The engine's callbacks complete futures, and the test waits up to ten seconds
 * on each one. It then checks the mapped Game, the recently played games in the order served, an
 * error for an unknown id, and two headers on every request.
 */
package com.tormebex.gamerepo.query

import com.tormebex.gamerepo.game.Game
import gamesserver.GamesServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The games query engine the app's start builds: a game by id, the recently played games, an unknown id. */
@RunWith(RobolectricTestRunner::class)
class GameQueryEngineTest {

    companion object {
        private val roulette = GamesServer.Game("r1", "Ruleta", "https://games.example/play/r1")
        private val slots = GamesServer.Game("s1", "Tragaperras", "https://games.example/play/s1")
        private lateinit var server: GamesServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // The recently played order, slots then roulette, is the order the engine must return;
            // the popular list is served but never asserted on.
            server = GamesServer(popular = listOf(roulette), recentlyPlayed = listOf(slots, roulette))
            // This is set before queryEngine is first read in the test, and stopServer clears it
            // so that later classes do not see it.
            System.setProperty("graphql_endpoint", server.endpoint)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty("graphql_endpoint")
            server.close()
        }
    }

    @Test
    fun fetchesAGameByIdAndTheRecentlyPlayedGamesAndFailsOnAnUnknownId() {
        val engine = GameQueryProvider.queryEngine
        val game = CompletableFuture<Game>()
        val recent = CompletableFuture<List<Game>>()
        val unknown = CompletableFuture<Exception>()

        engine.fetchGame("s1", { game.complete(it) }, { game.completeExceptionally(it) })
        engine.fetchRecentlyPlayedGames({ recent.complete(it) }, { recent.completeExceptionally(it) })
        // Success completes the future with null and failure with the exception, so a non-null
        // value below means the error path ran.
        engine.fetchGame("none", { unknown.complete(null) }, { unknown.complete(it) })

        // The image URL comes from the server's imageUrl, so the engine has to carry it into Game
        // unchanged.
        assertEquals(Game("s1", "Tragaperras", server.imageUrl("s1"), "https://games.example/play/s1"), game.get(10, TimeUnit.SECONDS))
        assertEquals(listOf("s1", "r1"), recent.get(10, TimeUnit.SECONDS).map { it.id })
        assertTrue(unknown.get(10, TimeUnit.SECONDS) != null)
        // Each entry in server.requests pairs a request with its header map, and every call must
        // carry both headers.
        assertTrue(server.requests.all { it.second["x-app-id"] == "casino" && it.second["x-viewer-device"] == "android-native" })
    }
}
