package com.tormebex.nsdk.push.settings.repository

interface NotificationSettingsRepository {

    /** Returns null when the user has not made a choice yet. */
    fun isNotificationEnabled(): Boolean?

    fun setNotificationEnabled(enabled: Boolean)

    /**
     * Observers are called on every setNotificationEnabled call, even when the value is unchanged.
     */
    fun registerNotificationStateObserver(observer: NotificationStateObserver)

    fun unregisterNotificationStateObserver(observer: NotificationStateObserver)
}
