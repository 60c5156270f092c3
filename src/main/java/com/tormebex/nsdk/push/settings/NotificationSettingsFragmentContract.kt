/*
 * Contract pairing the settings screen's yes/no presenter with a callback fired once the choice is
 * handled.
 */
package com.tormebex.nsdk.push.settings

internal interface NotificationSettingsFragmentContract {

    interface Presenter {

        fun onNotificationsEnabled()

        fun onNotificationsDisabled()
    }

    interface SetupCallback {

        fun dispatchNotificationSettingSetupEnd()
    }
}
