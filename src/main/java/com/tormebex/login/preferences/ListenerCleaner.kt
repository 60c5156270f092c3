/*
 * Contract for detaching dialog listeners; PreferenceRegistry.unsubsribe calls cleanListeners
 * during teardown.
 */
package com.tormebex.login.preferences

internal interface ListenerCleaner {
    fun cleanListeners()
}
