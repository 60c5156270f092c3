/*
 * Keeps weak handles to the active publisher and listener cleaner, so that one unsubsribe call can
 * tear down preference observation without keeping either object alive.
 */
package com.tormebex.login.preferences

import com.tormebex.login.MessageBusHolder
import java.lang.ref.WeakReference

internal object PreferenceRegistry {

    private var loginPreferencesPublisher: WeakReference<PreferencesPublisher>? = null
    private var loginPreferenceListenerCleaner: WeakReference<ListenerCleaner>? = null

    internal fun setLoginPreferencesPublisher(publisher: PreferencesPublisher) {
        loginPreferencesPublisher = WeakReference(publisher)
    }

    internal fun setLoginPreferenceListenerCleaner(cleaner: ListenerCleaner) {
        loginPreferenceListenerCleaner = WeakReference(cleaner)
    }

    /**
     * Each step is skipped when its reference was never set or has been collected. The message bus
     * is cleared last.
     */
    fun unsubsribe() {
        loginPreferencesPublisher?.get()?.unsubscribeFromPreferenceChange()
        loginPreferenceListenerCleaner?.get()?.cleanListeners()
        MessageBusHolder.clear()
    }
}
