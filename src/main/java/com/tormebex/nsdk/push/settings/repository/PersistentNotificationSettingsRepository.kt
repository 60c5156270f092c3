/*
 * Stores the single push-notification choice under one preference key and passes each write on to
 * registered observers. Reads tell "never chosen" (null) apart from an explicit true or false.
 */
package com.tormebex.nsdk.push.settings.repository

import com.tormebex.nsdk.push.settings.repository.persistence.SettingsPersistence

internal class PersistentNotificationSettingsRepository(private val persistence: SettingsPersistence) : NotificationSettingsRepository {

    private val observers = ArrayList<NotificationStateObserver>()

    /**
     * The contains check turns an absent key into null, so callers never see the false default
     * given to getBoolean for an unset choice.
     */
    override fun isNotificationEnabled(): Boolean? =
            if (persistence.contains(PUSH_NOTIFICATIONS_ENABLED_KEY)) persistence.getBoolean(PUSH_NOTIFICATIONS_ENABLED_KEY, false)
            else null

    override fun setNotificationEnabled(enabled: Boolean) {
        persistence.store(PUSH_NOTIFICATIONS_ENABLED_KEY, enabled)
        // Observers run synchronously on the caller's thread after the write, even when the value
        // is unchanged; storing true twice notifies twice.
        observers.forEach { it.onNotificationEnabledStateChanged(enabled) }
    }

    override fun registerNotificationStateObserver(observer: NotificationStateObserver) {
        observers += observer
    }

    override fun unregisterNotificationStateObserver(observer: NotificationStateObserver) {
        observers -= observer
    }

    private companion object {
        private const val PUSH_NOTIFICATIONS_ENABLED_KEY = "push_notifications_enabled"
    }
}
