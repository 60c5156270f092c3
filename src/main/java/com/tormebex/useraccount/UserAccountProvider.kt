/*
 * Contract for subscribing to account data, with a factory that builds the session-backed
 * provider. Each create call returns a new provider with its own observer list, sharing one
 * session observable and registry.
 */
package com.tormebex.useraccount

import com.tormebex.session.observable.SessionObservableProvider
import com.tormebex.sessioncheck.SessionObserverRegistry

interface UserAccountProvider {

    companion object { fun create() : UserAccountProvider =
        SessionUserAccountProvider(
            SessionObservableProvider.sessionObservable,
            SessionObserverRegistry.INSTANCE
        )}

    fun addObserver(observer: UserAccountObserver)
    fun removeObserver(observer: UserAccountObserver)
}
