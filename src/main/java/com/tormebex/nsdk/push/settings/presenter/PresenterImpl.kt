/*
 * Turns the user's answer into a stored setting and then ends setup: each handler writes true or
 * false to the repository and only afterwards fires the setup-end callback.
 */
package com.tormebex.nsdk.push.settings.presenter

import com.tormebex.nsdk.push.settings.NotificationSettingsFragmentContract
import com.tormebex.nsdk.push.settings.repository.NotificationSettingsRepository

internal class PresenterImpl(
        private val setupCallback: NotificationSettingsFragmentContract.SetupCallback,
        private val repository: NotificationSettingsRepository
) : NotificationSettingsFragmentContract.Presenter {

    override fun onNotificationsEnabled() {
        // Writing first means the stored choice is already in place when the host is told setup
        // has ended.
        repository.setNotificationEnabled(true)
        setupCallback.dispatchNotificationSettingSetupEnd()
    }

    override fun onNotificationsDisabled() {
        repository.setNotificationEnabled(false)
        setupCallback.dispatchNotificationSettingSetupEnd()
    }
}
