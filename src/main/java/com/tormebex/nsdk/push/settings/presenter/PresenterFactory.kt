/*
 * Hides the concrete presenter behind the contract interface; each call builds a fresh
 * PresenterImpl bound to the given callback and repository, so calls share no presenter state.
 */
package com.tormebex.nsdk.push.settings.presenter

import com.tormebex.nsdk.push.settings.NotificationSettingsFragmentContract
import com.tormebex.nsdk.push.settings.repository.NotificationSettingsRepository

internal object PresenterFactory {

    fun getPresenter(
        callback: NotificationSettingsFragmentContract.SetupCallback,
        repository: NotificationSettingsRepository
    ): NotificationSettingsFragmentContract.Presenter =
        PresenterImpl(callback, repository)
}
