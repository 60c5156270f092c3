/*
 * Holds one SessionStateObservable, created when the object is first used and shared by every
 * caller.
 */
package com.tormebex.session.provider

import com.tormebex.session.SessionStateObservable

object SessionProvider {

    val sessionStateObservable: SessionStateObservable = SessionStateObservable()
}
