/*
 * Lifecycle of preference broadcasting: start observing, stop observing, and send the current
 * value on demand.
 */
package com.tormebex.login.preferences

interface PreferencesPublisher {
    fun observePreferenceChange()

    fun unsubscribeFromPreferenceChange()

    fun publish()
}
