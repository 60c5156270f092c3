/*
 * Runs the recently played games query once per invocation and delivers the mapped games to
 * onSuccess, or failures to onError. EventsResponseMapper turns the Apollo data into GameModels
 * and then into Games. ApolloCallbackAdapter applies that mapper to the response.
 */
package com.tormebex.gamerepo.query.worker.action

import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.tormebex.gamerepo.RecentlyPlayedQuery
import com.tormebex.gamerepo.game.Game
import com.tormebex.gamerepo.mapper.toGame
import com.tormebex.gamerepo.model.GameModel
import com.tormebex.gamerepo.query.apollo.ApolloCallbackAdapter
import com.tormebex.gamerepo.query.apollo.ApolloClientHolder
import com.tormebex.gamerepo.query.apollo.ApolloDataMapper

/**
 * Query action that fetches the recently played games and reports them through onSuccess or
 * onError; being a () -> Unit, it can be handed to a RunnableBuilder.
 */
class RecentlyPlayedGamesQueryAction(
        private val apolloGraphqlProvider: ApolloClientHolder,
        private val onSuccess: (games: List<Game>) -> Unit,
        private val onError: (exception: java.lang.Exception) -> Unit) : () -> Unit {

    class EventsResponseMapper : ApolloDataMapper<RecentlyPlayedQuery.RecentlyPlayedData, List<GameModel>, List<Game>> {
        /**
         * Any missing link from data down to recentlyPlayedGames gives an empty list, so onSuccess
         * receives zero games rather than an error.
         */
        override fun getDataFromApolloResponse(data: RecentlyPlayedQuery.RecentlyPlayedData?): List<GameModel> =
                data?.casino?.recentlyPlayedGames?.map { it.fragments.gameModel } ?: listOf()

        /**
         * Converts each GameModel with toGame, keeping order and size.
         */
        override fun transformApolloModel(data: List<GameModel>): List<Game> = data.map { it.toGame() }
    }

    /**
     * Each invocation builds a fresh query and call, so the same action can run again.
     */
    override fun invoke() {
        // NETWORK_FIRST asks the network first and falls back to the Apollo cache only when the
        // network request fails.
        val call = apolloGraphqlProvider.client.query(RecentlyPlayedQuery.builder().build()).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        // The call is enqueued, so invoke returns at once and the callbacks run later from the
        // adapter, not on the caller's stack.
        call.enqueue(ApolloCallbackAdapter<RecentlyPlayedQuery.RecentlyPlayedData, List<GameModel>, List<Game>>(EventsResponseMapper(), onSuccess, onError))
    }
}
