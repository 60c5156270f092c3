/*
 * Forwards each show request to a DialogBuilder, passing along the stored context and the
 * onCredentialsStored callback so the builder can store credentials on confirmation.
 */
package com.tormebex.registration.rememberdetails2

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.login.preferences.model.LoginPreference
import com.tormebex.registration.rememberdetails.dialog.AlertDialogBuilder
import com.tormebex.registration.rememberdetails.dialog.DialogBuilder

internal class DialogRememberDetailsViewer(private val context: Context, private val dialogBuilder: DialogBuilder, private val onCredentialsStored: (LoginCredentials, LoginPreference) -> Unit) : RememberDetailsViewer {

    /**
     * Convenience constructor that uses the activity as the context and AlertDialogBuilder as the
     * builder. The primary constructor lets another builder be injected.
     */
    constructor(activity: AppCompatActivity, onCredentialsStored: (LoginCredentials, LoginPreference) -> Unit) : this(
        activity, dialogBuilder = AlertDialogBuilder(), onCredentialsStored = onCredentialsStored)

    override fun showRememberDetailsDialog(loginCredentials: LoginCredentials) {
        dialogBuilder.buildDialog(context, loginCredentials, onCredentialsStored)
    }
}
