package com.tormebex.networking.factory

import com.tormebex.networking.request.RetrofitFactory
import com.tormebex.networking.web.WebOperations

object RetrofitWebOperationsFactory
{
    @JvmStatic
    fun retrofitWebOperations(): WebOperations
    {
        // Requests pass their full address via @Url, so this base URL is only a placeholder
        return RetrofitFactory.createRetrofit("http://placeholder.example").create(WebOperations::class.java)
    }
 }
