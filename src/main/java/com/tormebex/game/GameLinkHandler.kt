/*
 * Handles a game link payload. It parses the payload into an id, a title and a URL, records the
 * game as recently played, and then launches that URL. The primary constructor takes its
 * collaborators directly. The secondary constructor builds them from an Activity and a base URL.
 */
package com.tormebex.game

import android.app.Activity
import com.tormebex.game.repository.GameRepository
import com.tormebex.game.repository.di.RepositoryProvider
import com.tormebex.game.parser.GameParser
import com.tormebex.game.parser.GamePayload

/**
 * Processes Game links
 */
internal class GameLinkHandler constructor(
    private val navigator: GameLauncher2,
    private val repository: GameRepository,
    private val parser: (String) -> GamePayload
) : (String, Map<String, String>) -> Unit {
    constructor(activity: Activity, baseUrl: String) : this(GameLauncher(activity, baseUrl),
        RepositoryProvider.gameRepository(activity),
        { page -> GameParser.parse(page) }
    )

    override fun invoke(payload: String, headers: Map<String, String>) {
        // If the parser throws, the exception propagates, so nothing is stored or launched for
        // that payload.
        val (id, title, injectionUrl) = parser(payload)
        repository.storeRecentGame(id, title)
        navigator.launch(injectionUrl)
    }
}
