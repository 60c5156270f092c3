/*
 * Builds the single AccountApi when the class loads. It is an AccountRepository with a
 * TextReplacer and Retrofit services for sessions and tickets, all pointed at the Whapi base URL
 * with the shared Gson mapper.
 */
package com.tormebex.account.di;

import com.tormebex.account.api.AccountApi;
import com.tormebex.account.login.api.AccountRepository;
import com.tormebex.account.login.api.SessionApi;
import com.tormebex.account.login.api.TicketApi;
import com.tormebex.mapper.factory.MapperProvider;
import com.tormebex.networking.request.RetrofitFactory;
import com.tormebex.util.text.TextReplacer;

import retrofit2.Retrofit;

public final class ApiProvider {

    /**
     * Built at class load and shared by every caller. The account configuration must already be
     * readable by then, because createRetrofit runs here.
     */
    private static final AccountRepository api = new AccountRepository(
            new TextReplacer(),
            createRetrofit().create(SessionApi.class),
            createRetrofit().create(TicketApi.class));

    public static AccountApi getApi() {
        return api;
    }

    /**
     * Called once per service interface. Each call reads the base URL from the current
     * configuration.
     */
    private static Retrofit createRetrofit() {
        return RetrofitFactory.createRetrofit(
                AccountConfigurationHolder.accountConfiguration().getWhapiConfiguration().getBaseUrl(),
                MapperProvider.getGson());
    }
}
