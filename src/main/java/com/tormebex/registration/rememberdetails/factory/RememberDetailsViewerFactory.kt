/*
 * Picks how remembered details are offered after registration. When showAutologinAlert is true it
 * returns the dialog viewer, otherwise a viewer that does nothing.
 */
package com.tormebex.registration.rememberdetails.factory

import androidx.appcompat.app.AppCompatActivity
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.login.preferences.model.LoginPreference
import com.tormebex.registration.rememberdetails2.DialogRememberDetailsViewer
import com.tormebex.registration.rememberdetails2.NoOpRememberDetailsViewer
import com.tormebex.registration.rememberdetails2.RememberDetailsViewer

internal class RememberDetailsViewerFactory(private val activity: AppCompatActivity,
                                            private val onCredentialsStored: (LoginCredentials, LoginPreference) -> Unit,
                                            private val showAutologinAlert: Boolean) {

    /**
     * This is a custom getter, so each read builds a new viewer instance. RegistrationHandler
     * reads it once and keeps that instance.
     */
    val detailsViewer: RememberDetailsViewer
        get() = if (showAutologinAlert) DialogRememberDetailsViewer(activity, onCredentialsStored) else NoOpRememberDetailsViewer()
}
