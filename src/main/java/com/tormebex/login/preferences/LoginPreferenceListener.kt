/*
 * Receives a newly selected LoginPreference from incoming payloads, and accepts a
 * PreferenceChangeListener to be told of changes.
 */
package com.tormebex.login.preferences

import com.tormebex.account.loginerror.PreferenceChangeListener
import com.tormebex.login.preferences.model.LoginPreference

internal interface LoginPreferenceListener {

    fun onLoginPreferenceChanged(loginPreference: LoginPreference)

    fun setOnPreferenceChangeListener(listener: PreferenceChangeListener)
}
