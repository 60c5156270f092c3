/*
 * Success or Failure; covariance with Nothing lets either be used as any Result<V, E>.
 */
package com.tormebex.account.model

/**
 * Failure may hold a null error, so callers must handle a Failure without any error value.
 */
sealed class Result<out V, out E> {
    class Success<V>(val value: V) : Result<V, Nothing>()
    class Failure<E>(val error: E?) : Result<Nothing, E>()
}
