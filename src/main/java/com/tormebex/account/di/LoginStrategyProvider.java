/*
 * Keeps one SessionCleaner, built at class load from a new cookie controller and the shared
 * session service, and returns that same instance every time.
 */
package com.tormebex.account.di;

import com.tormebex.account.strategies.SessionCleaner;
import com.tormebex.networking.factory.CookieControllerFactory;

public final class LoginStrategyProvider {

    private static SessionCleaner strategy = new SessionCleaner(
            CookieControllerFactory.createCookieController(),
            SessionServiceProvider.getSessionService());

    public static SessionCleaner getStrategy() {
        return strategy;
    }
}
