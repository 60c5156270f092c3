/*
 * Builds Retrofit instances for a base URL, using the shared OkHttpClient and a Gson converter.
 */
package com.tormebex.networking.request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.tormebex.mapper.factory.MapperProvider;
import com.tormebex.networking.factory.OkHttpClientProvider;

public final class RetrofitFactory {

  public static Retrofit createRetrofit(final String environment) {
    // Defaults to the shared Gson, which has HTML escaping disabled.
    return createRetrofit(environment, MapperProvider.getGson());
  }

  public static Retrofit createRetrofit(final String environment, final Gson gson) {
    // baseUrl rejects a malformed URL with IllegalArgumentException.
    return new Retrofit.Builder()
        .baseUrl(environment)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(OkHttpClientProvider.getClient())
        .build();
  }
}
