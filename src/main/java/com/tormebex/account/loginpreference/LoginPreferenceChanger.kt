/*
 * Contract for switching the login preference, with the outcome reported as a Try.
 */
package com.tormebex.account.loginpreference

import arrow.core.Try
import com.tormebex.account.model.LoginPreference

interface LoginPreferenceChanger {

    fun changeLoginPreferenceTo(
        loginPreference: LoginPreference
    ): Try<Unit>

}
