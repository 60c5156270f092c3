/*
 * Runs one stored HTTP GET asynchronously through Retrofit. Both synchronous now calls throw
 * NetworkActionNotSupportedException. async wraps the caller's callback in an ApiCallback whose
 * error converter keeps the error body as plain text, then enqueues the GET with the stored URL
 * and headers.
 */
package com.tormebex.networking.request

import com.tormebex.networking.ResponseCallback
import com.tormebex.networking.exceptions.NetworkActionNotSupportedException
import com.tormebex.networking.factory.errorResponseConverter
import com.tormebex.networking.factory.identityConverter
import com.tormebex.networking.model.AsyncRequester
import com.tormebex.networking.model.HttpRequest
import com.tormebex.networking.web.WebOperations
import com.tormebex.util.NoOpFactory
import retrofit2.Callback

class AsyncRequest(private val networkRequest: HttpRequest, private val headers: Map<String, String>, private val operations: WebOperations) : AsyncRequester
{

    fun now()
    {
        throw NetworkActionNotSupportedException("Not supported")
    }

    fun <T> now(tClass: Class<T>?): T
    {
        throw NetworkActionNotSupportedException("Not supported")
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> async(callback: ResponseCallback<T, String>?)
    {
        // A null callback fails this check, so the request is still sent, with a no-op Callback
        // that drops the result.
        val retrofitCallback = if (callback is ResponseCallback<T, String>)
        {
            ApiCallback(callback as ResponseCallback<Void, String>, errorResponseConverter(identityConverter()))
        }
        else
        {
            NoOpFactory.noOpOf(Callback::class.java) as Callback<Void>
        }
        operations.get(networkRequest.url, headers).enqueue(retrofitCallback)
    }

}
