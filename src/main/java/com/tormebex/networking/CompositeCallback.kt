/*
 * Passes each success or failure to every wrapped callback in constructor order; with none given,
 * calls do nothing.
 */
package com.tormebex.networking

import com.tormebex.networking.model.NetworkResult

class CompositeCallback<T, K>(private vararg val callbacks: ResponseCallback<T, K>) : ResponseCallback<T, K> {
    override fun onSuccess(data: T) {
        callbacks.forEach { it.onSuccess(data) }
    }

    override fun onResponseFailed(networkResult: NetworkResult<K>) {
        callbacks.forEach { it.onResponseFailed(networkResult) }
    }
}
