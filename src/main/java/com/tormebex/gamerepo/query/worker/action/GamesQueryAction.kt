/*
 * Fetches the popular games list over GraphQL as a no-argument action that can be queued on the
 * worker. Invoking it builds a PopularQuery with no arguments, sends it through the Apollo client
 * with a network-first fetcher, and hands an ApolloCallbackAdapter the nested mapper plus both
 * callbacks. The mapper turns each popular game fragment into a Game.
 */
package com.tormebex.gamerepo.query.worker.action

import com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_FIRST
import com.tormebex.gamerepo.PopularQuery
import com.tormebex.gamerepo.game.Game
import com.tormebex.gamerepo.mapper.toGame
import com.tormebex.gamerepo.model.GameModel
import com.tormebex.gamerepo.query.apollo.ApolloCallbackAdapter
import com.tormebex.gamerepo.query.apollo.ApolloClientHolder
import com.tormebex.gamerepo.query.apollo.ApolloDataMapper

class GamesQueryAction(
        private val graphqlProvider: ApolloClientHolder,
        private val onSuccess: (games: List<Game>) -> Unit = {},
        private val onError: (error: Exception) -> Unit = {}
) : () -> Unit {

    override fun invoke() {
        // Builds the popular games query
        val query = PopularQuery.builder()
                .build()
        // Executes the query
        graphqlProvider.client.query(query)
                .responseFetcher(NETWORK_FIRST)
                .enqueue(ApolloCallbackAdapter(GamesResponseMapper(), onSuccess, onError))
    }

    class GamesResponseMapper : ApolloDataMapper<PopularQuery.PopularData, List<GameModel>, List<Game>> {
        /**
         * A null at data, casino or popularGames gives an empty list, never null, so the transform
         * step always gets a list.
         */
        override fun getDataFromApolloResponse(apolloData: PopularQuery.PopularData?): List<GameModel> {
            return apolloData?.casino?.popularGames?.map { it.fragments.gameModel } ?: emptyList()
        }

        /**
         * Maps item by item, so the result keeps the input's size and order: three models give
         * three games.
         */
        override fun transformApolloModel(data: List<GameModel>): List<Game> {
            return data.map { it.toGame() }
        }
    }

}
