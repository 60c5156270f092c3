/*
 * Fetches one game over GraphQL as a no-argument action that can be queued on the worker. Invoking
 * it builds a GameQuery, sends it through the Apollo client with a network-first fetcher, and
 * passes an ApolloCallbackAdapter the nested mapper and both callbacks. The mapper pulls the game
 * model out of the response and converts it to a Game.
 */
package com.tormebex.gamerepo.query.worker.action

import com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_FIRST
import com.tormebex.gamerepo.GameQuery
import com.tormebex.gamerepo.game.Game
import com.tormebex.gamerepo.mapper.toGame
import com.tormebex.gamerepo.model.GameModel
import com.tormebex.gamerepo.query.apollo.ApolloCallbackAdapter
import com.tormebex.gamerepo.query.apollo.ApolloClientHolder
import com.tormebex.gamerepo.query.apollo.ApolloDataMapper

class GameQueryAction(
        private val graphqlProvider: ApolloClientHolder,
        private val operationName: String,
        private val onSuccess: (game: Game) -> Unit = {},
        private val onError: (error: Exception) -> Unit = {}
) : () -> Unit {

    // operationName is used as the game id; the callbacks run only when the enqueued call
    // finishes, not during this method.
    override fun invoke() {
        // Builds the game query
        val query = GameQuery.builder()
                .setId(operationName)
                .build()
        // Executes the query
        graphqlProvider.client.query(query)
                .responseFetcher(NETWORK_FIRST)
                .enqueue(ApolloCallbackAdapter(GameResponseMapper(), onSuccess, onError))
    }

    class GameResponseMapper : ApolloDataMapper<GameQuery.GameQueryData, GameModel, Game> {
        /**
         * A null at data, casino, game or fragments gives null here instead of throwing.
         */
        override fun getDataFromApolloResponse(apolloData: GameQuery.GameQueryData?): GameModel? {
            return apolloData?.casino?.game?.fragments?.gameModel
        }

        /**
         * Runs only on a model that is already present, so it never sees null.
         */
        override fun transformApolloModel(data: GameModel): Game {
            return data.toGame()
        }
    }

}
