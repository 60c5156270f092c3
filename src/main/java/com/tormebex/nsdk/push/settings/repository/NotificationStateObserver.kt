/*
 * Receives the newly stored value each time the repository writes the enabled choice.
 */
package com.tormebex.nsdk.push.settings.repository

interface NotificationStateObserver {

    fun onNotificationEnabledStateChanged(isEnabled: Boolean)
}
