/*
 * Shows a modal alert offering to keep the new credentials. run brings
 * RememberDetailsDefaults.empty into scope as the receiver, so its message and button labels can
 * be read directly.
 */
package com.tormebex.registration.rememberdetails.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.login.preferences.model.LoginPreference
import com.tormebex.registration.rememberdetails.holder.RememberDetailsDefaults

internal class AlertDialogBuilder : DialogBuilder {

    override fun buildDialog(context: Context, loginCredentials: LoginCredentials, loginCredentialsStorer: (LoginCredentials, LoginPreference) -> Unit) {
        RememberDetailsDefaults.empty
                .run {
                    // setCancelable(false) stops back presses and outside taps from closing the
                    // dialog, so the user must pick one of the two buttons.
                    AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setMessage(rememberDetails)
                            .setPositiveButton(confirm) { dialog, _ ->
                                loginCredentialsStorer(loginCredentials, LoginPreference.AUTO_LOGIN)
                                // Only the positive button stores anything, with AUTO_LOGIN.
                                // Declining just closes the dialog.
                                dialog.dismiss()
                            }
                            .setNegativeButton(decline) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                }
    }
}
