package com.tormebex.account.callback

import com.tormebex.account.listeners.login.failure.FailureHandler
import com.tormebex.account.listeners.login.success.SuccessListener
import com.tormebex.networking.ResponseCallback
import com.tormebex.networking.model.NetworkResult

/**
 * Listens for the login call to return in either a successful or an unsuccessful fashion
 */
class LoginResponseListener<T, K : Any>(private val successListener: SuccessListener<in T>,
                                        private val failureListener: FailureHandler<K>) :
    ResponseCallback<T, K> {

    /**
     * Forwards the parsed body unchanged; the success listener accepts any supertype of T, so one
     * listener can serve several response types.
     */
    override fun onSuccess(data: T) {
        successListener.onSuccess(data)
    }

    /**
     * Every failure, whether an error body or a thrown error, goes to the failure handler as the
     * raw network result.
     */
    override fun onResponseFailed(networkResult: NetworkResult<K>) {
        failureListener.onLoginFailure(networkResult)
    }

}
