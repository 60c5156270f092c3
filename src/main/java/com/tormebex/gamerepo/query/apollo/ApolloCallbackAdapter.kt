package com.tormebex.gamerepo.query.apollo

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

/**
 * An [ApolloCall.Callback] that adapts the Apollo response data model [T]
 * to our model [E] and forwards it to [onSuccess]
 *
 */
internal class ApolloCallbackAdapter<R, T, E>(
    private val mapper: ApolloDataMapper<R, T, E>,
    private val onSuccess: (E) -> Unit,
    private val onFailure: (Exception) -> Unit
) : ApolloCall.Callback<R>() {

    override fun onFailure(e: ApolloException) {
        onFailure.invoke(e)
    }

    /**
     * A response whose data is null, or whose mapper yields null, goes to onFailure with an
     * ApolloException rather than to onSuccess.
     */
    override fun onResponse(response: Response<R>) {
        mapper.getDataFromApolloResponse(response.data())
            ?.let { data ->
                onSuccess.invoke(mapper.transformApolloModel(data))
            }
            ?: onFailure.invoke(ApolloException("No data in response!"))
    }

}
