/*
 * Exposes the single SessionProvider observable through its SessionObservable interface so callers
 * need not depend on the concrete class.
 */
package com.tormebex.session.observable

import com.tormebex.session.provider.SessionProvider

object SessionObservableProvider {

    val sessionObservable: SessionObservable get() {
        return SessionProvider.sessionStateObservable
    }
}
