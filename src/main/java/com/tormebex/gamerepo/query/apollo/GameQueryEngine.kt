package com.tormebex.gamerepo.query.apollo

import com.tormebex.gamerepo.game.Game
import com.tormebex.gamerepo.query.GameQuery
import com.tormebex.gamerepo.query.headers.HeadersConfiguration
import com.tormebex.gamerepo.query.headers.HeadersProvider
import com.tormebex.gamerepo.query.worker.QueryEngineWorkerHolder
import com.tormebex.gamerepo.query.worker.QueryEngineWorker
import com.tormebex.gamerepo.query.worker.action.GameQueryAction
import com.tormebex.gamerepo.query.worker.action.GamesQueryAction
import com.tormebex.gamerepo.query.worker.action.RecentlyPlayedGamesQueryAction
import okhttp3.OkHttpClient

/**
 * Functionality of querying Games by exposing use cases on top of a [QueryWorker]
 *
 * @param client - [ApolloClientHolder] to hold properly set-up Apollo client
 * @param worker - [QueryWorker] to execute GraphQL queries
 *
 */
internal class GameQueryEngine(
    private val client: ApolloClientHolder,
    private val worker: QueryEngineWorker
) : GameQuery {

    /**
     * Convenience constructor that wires headers through HeadersProvider and uses the shared
     * queryEngineWorker, so all engines built this way enqueue on the same worker.
     */
    constructor(
        url: String,
        headersConfiguration: HeadersConfiguration,
        okHttpClient: OkHttpClient? = null
    ) : this(
        ApolloClientHolder(url, HeadersProvider(headersConfiguration), okHttpClient),
        QueryEngineWorkerHolder.getQueryEngineWorker()
    )

    /**
     * Use this to fetch recently played games
     */
    override fun fetchRecentlyPlayedGames(
        onSuccess: (games: List<Game>) -> Unit,
        onFailure: (exception: Exception) -> Unit
    ) {
        // The call only enqueues; the callbacks run later, on whichever thread the worker and
        // Apollo deliver results on, not on the caller's thread.
        worker.enqueueAction(
            RecentlyPlayedGamesQueryAction(
                client,
                onSuccess,
                onFailure
            )
        )
    }

    /**
     * Use this to fetch popular games
     */
    override fun fetchPopularGames(
        onSuccess: (games: List<Game>) -> Unit,
        onFailure: (exception: Exception) -> Unit
    ) {
        worker.enqueueAction(
            GamesQueryAction(
                client,
                onSuccess,
                onFailure
            )
        )
    }

    /**
     * Use this to fetch  game with [id]
     */
    override fun fetchGame(
        id: String,
        onSuccess: (iGame: Game) -> Unit,
        onFailure: (exception: Exception) -> Unit
    ) {
        // The id is passed unchecked; an empty or unknown id surfaces through onFailure or
        // onSuccess depending on the server response and the action's mapper.
        worker.enqueueAction(
            GameQueryAction(
                client,
                id,
                onSuccess,
                onFailure
            )
        )
    }


}
