/*
 * Reports auto-login only when the stored login preference equals 0; null or any other value gives
 * false.
 */
package com.tormebex.login

import com.tormebex.account.converters.LoginPreferenceStore

object AutoLoginChecker {

    fun isUserAutoLogged(): Boolean {
        val value: Int? = LoginPreferenceStore.getStore().retrieveOrDefault()
        return value == 0
    }

}
