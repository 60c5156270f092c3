package com.tormebex.account.di

import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.account.listeners.login.LoginStatusListener
import com.tormebex.account.listeners.login.LoginTrackingListener
import com.tormebex.account.listeners.login.SessionStoreLoginListener
import com.tormebex.networking.RequestTracker

/**
 * Provider for [LoginListener]s used at login actions, composing the pipeline.
 *
 * The composition is done by [LoginListenerFactories.compositeLoginListenerFactory].
 *
 * @see SessionStoreLoginListener
 *
 * @see LoginStatusListener
 *
 * @see LoginTrackingListener
 */
internal object LoginListeners {
    /**
     * Listener updating the login status observable.
     *
     * @return login status listener.
     */
    @JvmStatic
    fun observableUpdaterLoginListener(): LoginListener {
        // Updates the shared loginStatusBus that observers of the login state use.
        val observableUpdater = LoginStatusProvider.getLoginStatusBus()
        return LoginStatusListener(observableUpdater)
    }

    /**
     * Captures the login success event and stores the session in the credentials repository.
     *
     * @return session storing login listener.
     */
    @JvmStatic
    fun credentialsLoginListener(): LoginListener {
        // Each call builds a new repository over the shared preferences.
        val credentialsRepository = LoginCredentialsRepositories.loginCredentialsRepository()
        return SessionStoreLoginListener(credentialsRepository)
    }

    /**
     * Tracking listener, when added to login action, login event is tracked.
     *
     * @param loginAnalytics Tracker of the login event.
     * @return tracking login listener.
     */
    @JvmStatic
    fun trackEndLoginListener(loginAnalytics: RequestTracker): LoginListener {
        // Reports the end of login to the given tracker.
        return LoginTrackingListener(loginAnalytics)
    }
}
