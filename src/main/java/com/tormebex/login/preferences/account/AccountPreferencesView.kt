/*
 * Merges the account view and change-listener contracts and gives empty defaults for the list and
 * PIN callbacks, so AccountPreferencePresenter overrides only the dialog and change callbacks.
 */
package com.tormebex.login.preferences.account

import com.tormebex.account.loginerror.PreferenceChangeListener
import com.tormebex.account.mvp.contract.PreferencesView

internal interface AccountPreferencesView : PreferencesView, PreferenceChangeListener {
    override fun checkPreference(index: Int, preference: Int) {}

    override fun hidePreferences(preferenceIndexes: MutableList<Int>) {}

    override fun initializePreferences(loginPreferences: MutableList<Int>) {}

    override fun showPinSetupFlow() {}
}
