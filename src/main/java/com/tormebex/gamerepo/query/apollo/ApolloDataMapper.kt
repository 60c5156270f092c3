package com.tormebex.gamerepo.query.apollo

/**
 * Maps from Apollo definitions to GameQuery definitions
 */
interface ApolloDataMapper<R, T, E> {
    /**
     * Returning null signals missing data; the adapter then reports a failure instead of calling
     * transformApolloModel.
     */
    fun getDataFromApolloResponse(response: R?): T?
    fun transformApolloModel(data: T): E
}
