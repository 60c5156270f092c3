/*
 * Contract for showing a dialog about given credentials, with a storer callback that the alert
 * implementation calls only when the user confirms.
 */
package com.tormebex.registration.rememberdetails.dialog

import android.content.Context
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.login.preferences.model.LoginPreference

internal interface DialogBuilder {

    fun buildDialog(context: Context, loginCredentials: LoginCredentials, loginCredentialsStorer: (LoginCredentials, LoginPreference) -> Unit)
}
