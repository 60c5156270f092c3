/*
 * Adapts the Retrofit WebOperations to the NetworkClient interface. Each performRequest call
 * returns a new AsyncRequest carrying the shared headers, and nothing is sent until async is
 * called.
 */
package com.tormebex.networking.request

import com.tormebex.networking.WebOperations as NetworkClient
import com.tormebex.networking.model.AsyncRequester
import com.tormebex.networking.model.HttpRequest
import com.tormebex.networking.web.WebOperations

class RequestPerformer(private val headers: Map<String, String>, private val operations: WebOperations) : NetworkClient
{

    override fun performRequest(networkRequest: HttpRequest): AsyncRequester
    {
        return AsyncRequest(networkRequest, headers, operations)
    }

}
