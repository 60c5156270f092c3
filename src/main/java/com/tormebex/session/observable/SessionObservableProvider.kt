package com.tormebex.session.observable

import com.tormebex.session.provider.SessionProvider

object SessionObservableProvider {

    fun getSessionObservable(): SessionObservable  {
        // Every caller gets the same shared instance.
        return SessionProvider.sessionStateObservable
    }
}
