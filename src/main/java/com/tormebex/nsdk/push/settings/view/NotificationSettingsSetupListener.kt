/*
 * Implemented by the host activity to learn when the user has answered.
 */
package com.tormebex.nsdk.push.settings.view

interface NotificationSettingsSetupListener {

    fun onNotificationSettingsSetupEnd()
}
